/*
 * Maps a recipe flow to week-planner dialog state, producing one non-null state for every recipe
 * the source emits.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.components.dialogs.WeekPlannerDialogUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeekPlannerStateFlow(private val flow: Flow<Recipe>) : Flow<WeekPlannerDialogUiState> {
   override suspend fun collect(collector: FlowCollector<WeekPlannerDialogUiState>) {
      // Each call to collect runs the source again.
      flow.collect(WeekPlannerStateFlowCollector(collector))
   }
}
