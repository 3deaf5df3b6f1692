/*
 * Exposes a recipe flow as a flow of nullable RecipeDetailPartnerUiState, and each collect call
 * collects the upstream recipes through a PartnerStateFlowCollector that wraps the given
 * collector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.RecipeDetailPartnerUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartnerUiStateFlow(
    private val flow: Flow<Recipe>
) : Flow<RecipeDetailPartnerUiState?> {

    override suspend fun collect(collector: FlowCollector<RecipeDetailPartnerUiState?>) =
        flow.collect(
            PartnerStateFlowCollector(collector)
        )
}
