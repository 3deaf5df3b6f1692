/*
 * Wraps a Recipe flow so that collecting it yields one quick-tips state per recipe, built by
 * QuickTipsCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeQuickTipsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuickTipsFlow(private val flow: Flow<Recipe>): Flow<RecipeQuickTipsUiState> {
    override suspend fun collect(collector: FlowCollector<RecipeQuickTipsUiState>) {
        // Each collect call collects the upstream again.
        flow.collect(
            QuickTipsCollector(
                collector = collector
            )
        )
    }
}
