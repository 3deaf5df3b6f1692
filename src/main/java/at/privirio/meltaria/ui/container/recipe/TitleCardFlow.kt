/*
 * Wraps a Recipe flow so that collecting it yields one title-card state per recipe, built by
 * TitleCardCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTitleCardUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleCardFlow(private val flow: Flow<Recipe>): Flow<RecipeTitleCardUiState> {
    override suspend fun collect(collector: FlowCollector<RecipeTitleCardUiState>) {
        // Each collect call collects the upstream again.
        flow.collect(
            TitleCardCollector(
                collector = collector
            )
        )
    }
}
