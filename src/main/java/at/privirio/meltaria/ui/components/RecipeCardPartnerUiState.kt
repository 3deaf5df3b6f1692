/*
 * Immutable display data for a recipe card partner; the name defaults to empty.
 */
package at.privirio.meltaria.ui.components

data class RecipeCardPartnerUiState(
    val src: String,
    val name: String = "",
)
