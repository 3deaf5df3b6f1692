package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationStepsUiState
import kotlinx.coroutines.flow.FlowCollector

class PreparationStepsCollector<T>(
    private val collector: FlowCollector<RecipePreparationStepsUiState>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val recipe = value as Recipe

        // A step without an image gets an empty image instead of being dropped, so steps stays
        // as long as preparationSteps.
        collector.emit(RecipePreparationStepsUiState(
            kitchenUtensils = recipe.kitchenUtensils,
            steps = recipe.preparationSteps.map { step ->
                RecipePreparationStepsUiState.Step(
                    image = step.image?.url ?: "",
                    text = step.text
                )
            }
        ))
    }
}
