/*
 * Builds a RecipeRelatedUiState from each incoming Recipe's partnerRecipes section for the wrapped
 * collector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelatedUiState
import at.privirio.meltaria.ui.utils.toStringResource

import kotlinx.coroutines.flow.FlowCollector

class RelatedRecipesCollector<T>(
    private val collector: FlowCollector<RecipeRelatedUiState?>
) : FlowCollector<T> {

    /**
     * When partnerRecipes is null the collector receives null; otherwise items come straight from
     * section.recipes and the headline goes through toStringResource.
     */
    override suspend fun emit(value: T) = (value as Recipe).let { recipe ->
        collector.emit(recipe.partnerRecipes?.let { section ->
            RecipeRelatedUiState(
                items = section.recipes,
                headline = section.headline.toStringResource()
            )
        })
    }
}
