/*
 * Parses the injected days-ahead string once, at construction, into an integer.
 */
package at.privirio.meltaria.ui.screens.my.planner

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PlannerDayPagerViewModel @Inject constructor(
    private val daysInTheFuture: String
) : ViewModel() {
    val initialDaysInTheFuture: Int

    init {
        // Non-numeric, empty or out-of-range text gives 0.
        this.initialDaysInTheFuture = daysInTheFuture.toIntOrNull() ?: 0
    }
}
