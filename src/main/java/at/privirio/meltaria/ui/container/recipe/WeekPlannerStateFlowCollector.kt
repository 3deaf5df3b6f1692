/*
 * Builds dialog state from each recipe's image URL and title and emits it, suspending until the
 * downstream collector returns.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.components.dialogs.WeekPlannerDialogUiState
import kotlinx.coroutines.flow.FlowCollector

class WeekPlannerStateFlowCollector(private val collector: FlowCollector<WeekPlannerDialogUiState>) : FlowCollector<Recipe> {
   override suspend fun emit(value: Recipe) {
      collector.emit(WeekPlannerDialogUiState(value.image.url, value.title))
   }
}
