package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.ui.utils.StringResource

/* ---------------- Eingabe-Daten ---------------- */

data class RecipeRelatedUiState(
    val items: List<RecipeTeaser>,
    val headline: StringResource = StringResource.Id(R.string.recipe_related),
)
