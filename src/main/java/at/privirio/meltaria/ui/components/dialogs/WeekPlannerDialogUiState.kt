/*
 * Holds the recipe image source and title that the planner dialog shows.
 */
package at.privirio.meltaria.ui.components.dialogs

data class WeekPlannerDialogUiState(
    val imageSrc: String,
    val title: String,
)
