/*
 * Wraps the consent controller's privacy-manager launch as a no-argument function value.
 */
package at.privirio.meltaria

import at.privirio.meltaria.data.cmp.CMPController

class ConsentLaunchPrivacyManager(private val cmp: CMPController) : () -> Unit {
    override fun invoke() {
        cmp.launchPrivacyManager()
    }
}
