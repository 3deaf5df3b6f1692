/*
 * Bundles the callbacks a planner day page calls for recipe actions, and each defaults to a no-op
 * so callers set only the handlers they need.
 */
package at.privirio.meltaria.ui.screens.my.planner

data class PlannerDayPagerPageController(
    val onClickRecipe: (recipeId: Int) -> Unit = {},
    val onClickAddRecipe: () -> Unit = {},
    var onClickDeleteRecipe: (dayInWeek: Int, weekInYear: Int) -> Unit = { _, _ -> },
    var onClickMoveRecipe: (dayInWeek: Int, weekInYear: Int) -> Unit = { _, _ -> },
    var onClickShareRecipe: (url: String, title: String) -> Unit = { _, _ -> },
    var onClickPrintRecipe: (url: String) -> Unit = { },
    var onClickLikeRecipe: (Int) -> Unit = { },
)
