/*
 * Wraps a like click as a no-argument callback that passes only the item's recipe id to the
 * controller.
 */
package at.privirio.meltaria.ui.screens.my.planner

private class LikeRecipeAction(
    private val controller: PlannerDayPagerPageController,
    private val item: PlannerDayPagerPageUiState.Item,
) : () -> Unit {
    override fun invoke() {
        controller.onClickLikeRecipe(item.recipeId)
    }
}
