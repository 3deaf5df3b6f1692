/*
 * Holds a recipe detail partner: a required src string, with name and ad defaulting to empty and
 * null.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import at.privirio.meltaria.domain.model.recipe.PartnerAd

data class RecipeDetailPartnerUiState(
    val src: String,
    val name: String = "",
    val ad: PartnerAd? = null
)
