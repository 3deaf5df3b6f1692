/*
 * Holds two string labels, which default to "Add" and "Move".
 */
package at.privirio.meltaria.ui.screens.my.planner

data class RecipePlannerMode(
    val add : String = "Add", val move : String = "Move"
)
