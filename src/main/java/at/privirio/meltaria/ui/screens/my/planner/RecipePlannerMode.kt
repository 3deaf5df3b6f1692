package at.privirio.meltaria.ui.screens.my.planner

/**
 * Defaults hold the mode names; any string can be passed instead.
 */
data class RecipePlannerMode(
    val Add : String = "Add", val Move : String = "Move"
)
