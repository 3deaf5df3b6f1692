/*
 * Wraps a share click as a no-argument callback that passes the item's title and URL to the
 * controller.
 */
package at.privirio.meltaria.ui.screens.my.planner

private class ShareRecipeAction(
    private val controller: PlannerDayPagerPageController,
    private val item: PlannerDayPagerPageUiState.Item,
) : () -> Unit {
    override fun invoke() {
        controller.onClickShareRecipe(item.title, item.url)
    }
}
