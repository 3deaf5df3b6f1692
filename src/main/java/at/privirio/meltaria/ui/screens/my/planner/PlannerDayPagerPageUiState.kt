/*
 * Holds one planner day's display data: calorie and protein totals and the recipe items shown.
 */
package at.privirio.meltaria.ui.screens.my.planner

data class PlannerDayPagerPageUiState(
    val overallKCal: Int = 0,
    val overallProtein: Int = 0,
    val items: List<Item>
) {
    data class Item(
        val recipeId: Int,
        val title: String,
        val imageSrc: String,
        val url: String
    )
}
