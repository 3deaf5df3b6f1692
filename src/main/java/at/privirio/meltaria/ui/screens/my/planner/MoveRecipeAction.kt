/*
 * Wraps a move click as a no-argument callback that passes the stored daysInTheFuture and the
 * item's recipe id to the controller.
 */
package at.privirio.meltaria.ui.screens.my.planner

private class MoveRecipeAction(
    private val controller: PlannerDayPagerPageController,
    private val daysInTheFuture: Int,
    private val item: PlannerDayPagerPageUiState.Item,
) : () -> Unit {
    override fun invoke() {
        controller.onClickMoveRecipe(daysInTheFuture, item.recipeId)
    }
}
