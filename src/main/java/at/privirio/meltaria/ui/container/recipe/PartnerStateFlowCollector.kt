/*
 * Builds partner UI state from each recipe's partner info and ad, and emits null instead when no
 * partner info is present.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.RecipeDetailPartnerUiState
import kotlinx.coroutines.flow.FlowCollector

// Emits the partner state, or null when the recipe has no partner.
class PartnerStateFlowCollector(private val collector: FlowCollector<RecipeDetailPartnerUiState?>) : FlowCollector<Recipe> {
   override suspend fun emit(value: Recipe) {
      val partnerInfo = value.partnerInfo
      // The local copy lets the null check smart-cast partnerInfo; the logo URL and name come from
      // it, and the ad comes from the recipe itself.
      val state = if (partnerInfo != null) {
         RecipeDetailPartnerUiState(partnerInfo.logo.url, partnerInfo.name, value.partnerAd)
      } else {
         null
      }
      collector.emit(state)
   }
}
