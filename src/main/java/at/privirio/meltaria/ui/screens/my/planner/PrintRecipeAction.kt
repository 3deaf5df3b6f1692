/*
 * Wraps a print click as a no-argument callback that passes the item's URL to the controller.
 */
package at.privirio.meltaria.ui.screens.my.planner

private class PrintRecipeAction(
    private val controller: PlannerDayPagerPageController,
    private val item: PlannerDayPagerPageUiState.Item,
) : () -> Unit {
    override fun invoke() {
        controller.onClickPrintRecipe(item.url)
    }
}
