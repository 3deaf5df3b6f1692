/*
 * Pairs a date with a list of image URL strings for one planner list entry.
 */
package at.privirio.meltaria.ui.screens.my.planner

import java.util.Date

data class PlannerListItemUiState(
    val date : Date, val imageUrls : List<String>
)
