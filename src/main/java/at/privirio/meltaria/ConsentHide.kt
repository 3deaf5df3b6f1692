/*
 * Wraps the consent controller's hide call as a no-argument function value.
 */
package at.privirio.meltaria

import at.privirio.meltaria.data.cmp.CMPController

class ConsentHide(private val cmp: CMPController) : () -> Unit {
    override fun invoke() {
        cmp.hide()
    }
}
