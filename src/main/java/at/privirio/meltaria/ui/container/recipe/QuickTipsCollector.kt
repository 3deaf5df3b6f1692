/*
 * Copies the health text, nutritional values and smart tip of each Recipe into a quick-tips UI
 * state and emits it.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeQuickTipsUiState
import kotlinx.coroutines.flow.FlowCollector

class QuickTipsCollector<T>(
    private val collector: FlowCollector<RecipeQuickTipsUiState>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val recipe = value as Recipe

        // Fields pass through unchanged with no filtering, so an empty nutrient list stays empty.
        collector.emit(RecipeQuickTipsUiState(
            whyHealthy = recipe.whyHealthy,
            nutrientValues = recipe.nutritionalValues,
            smartTip = recipe.smartTip
        ))
    }
}
