/*
 * A stateless callback that does nothing when invoked.
 */
package at.privirio.meltaria.ui.screens.my.planner

private object PlannerDayPagerNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
