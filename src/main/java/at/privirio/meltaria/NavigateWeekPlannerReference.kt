/*
 * Wraps a navigation host controller as a no-argument callback that navigates to the week planner.
 */
package at.privirio.meltaria

import androidx.navigation.NavHostController

import at.privirio.meltaria.ui.navigation.navigateToWeekPlanner

class NavigateWeekPlannerReference(private val receiver: NavHostController) : () -> Unit {
    override fun invoke() {
        receiver.navigateToWeekPlanner()
    }
}
