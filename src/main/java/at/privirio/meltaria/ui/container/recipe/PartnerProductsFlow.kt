/*
 * Wraps a recipe flow as a flow of partner-product UI states: collecting it runs the upstream
 * through a PartnerProductsCollector, which yields null for recipes without partner products.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePartnerProductsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartnerProductsFlow(
    private val flow: Flow<Recipe>
) : Flow<RecipePartnerProductsUiState?> {

    override suspend fun collect(collector: FlowCollector<RecipePartnerProductsUiState?>) =
        flow.collect(
            PartnerProductsCollector(collector)
        )
}
