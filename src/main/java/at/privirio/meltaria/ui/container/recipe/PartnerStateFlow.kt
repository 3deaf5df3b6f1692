/*
 * Exposes a recipe flow as a flow of optional partner UI state, emitting null for recipes without
 * partner info.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.RecipeDetailPartnerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartnerStateFlow(private val flow: Flow<Recipe>) : Flow<RecipeDetailPartnerUiState?> {
   override suspend fun collect(collector: FlowCollector<RecipeDetailPartnerUiState?>) {
      // Collection is handed straight to the source flow.
      flow.collect(PartnerStateFlowCollector(collector))
   }
}
