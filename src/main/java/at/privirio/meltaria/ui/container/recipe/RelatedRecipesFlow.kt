/*
 * Exposes a recipe flow as a flow of optional related-recipe UI state, handing each collection to
 * a RelatedRecipesCollector that wraps the downstream collector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelatedUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RelatedRecipesFlow(
    private val flow: Flow<Recipe>
) : Flow<RecipeRelatedUiState?> {

    override suspend fun collect(collector: FlowCollector<RecipeRelatedUiState?>) =
        flow.collect(
            RelatedRecipesCollector(collector)
        )
}
