/*
 * Carries the image source and title that RecipePlannerViewModel fills from a loaded recipe.
 */
package at.privirio.meltaria.ui.screens.my.planner

data class RecipePlannerScreenUiState(
    val imageSrc : String,
    val title : String
)
