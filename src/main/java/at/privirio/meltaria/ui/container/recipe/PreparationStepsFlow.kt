/*
 * Adapts a Recipe flow into a flow of preparation-step UI states by wrapping each downstream
 * collector in a PreparationStepsCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationStepsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreparationStepsFlow(private val flow: Flow<Recipe>): Flow<RecipePreparationStepsUiState> {
    override suspend fun collect(collector: FlowCollector<RecipePreparationStepsUiState>) {
        // Each collect call collects the upstream again and emits one state per recipe.
        flow.collect(
            PreparationStepsCollector(
                collector = collector
            )
        )
    }
}
