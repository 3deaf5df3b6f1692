/*
 * Wraps a delete click as a no-argument callback that passes the stored daysInTheFuture and the
 * item's recipe id to the controller.
 */
package at.privirio.meltaria.ui.screens.my.planner

private class DeleteRecipeAction(
    private val controller: PlannerDayPagerPageController,
    private val daysInTheFuture: Int,
    private val item: PlannerDayPagerPageUiState.Item,
) : () -> Unit {
    override fun invoke() {
        controller.onClickDeleteRecipe(daysInTheFuture, item.recipeId)
    }
}
