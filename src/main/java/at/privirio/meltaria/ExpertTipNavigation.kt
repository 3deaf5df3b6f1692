/*
 * Wraps a navigation controller as an Int callback that navigates to the expert tip it is given.
 */
package at.privirio.meltaria

import androidx.navigation.NavController

import at.privirio.meltaria.ui.navigation.navigateToExpertTip

class ExpertTipNavigation(private val receiver: NavController) : (Int) -> Unit {
    override fun invoke(tip: Int) {
        receiver.navigateToExpertTip(tip)
    }
}
