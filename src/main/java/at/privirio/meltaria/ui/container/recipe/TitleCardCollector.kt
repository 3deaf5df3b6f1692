/*
 * Builds the title-card UI state from each Recipe, copying the header fields and deriving a
 * calorie count from the nutritional values.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTitleCardUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class TitleCardCollector<T>(
    private val collector: FlowCollector<RecipeTitleCardUiState>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val recipe = value as Recipe

        // Calories come from the first nutritional value whose unit is exactly "kcal", rounded to
        // the nearest integer, e.g. 412.6 becomes 413; no such entry or a null value gives null.
        collector.emit(RecipeTitleCardUiState(
            kicker = recipe.kicker,
            title = recipe.title,
            subtitle = recipe.subtitle,
            rating = recipe.rating,
            preparationTime = recipe.preparationTimeInMinutes,
            difficulty = recipe.difficulty,
            calories = recipe.nutritionalValues.find { it.unit == "kcal" }?.value?.roundToInt()
        ))
    }
}
