/*
 * Turns each Recipe into a list of preparation tips and emits that list downstream, once per
 * recipe received.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationTip
import kotlinx.coroutines.flow.FlowCollector

class PreparationTipsCollector<T>(
    private val collector: FlowCollector<List<RecipePreparationTip>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so a value that is not a Recipe throws ClassCastException here.
        val recipe = value as Recipe

        // Videos without a thumbnail are skipped
        collector.emit(recipe.preparationTips.mapNotNull { video ->
            video.thumbnail?.let {
                // Each tip takes its thumb from the thumbnail and its title and video link from
                // the same video, so the list keeps the recipe's order.
                RecipePreparationTip(
                    thumb = it.url,
                    title = video.title,
                    video = video.url
                )
            }
        })
    }
}
