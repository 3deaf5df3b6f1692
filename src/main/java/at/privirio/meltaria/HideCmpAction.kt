/*
 * Turns hiding the activity's cmpController into a no-argument callback.
 */
package at.privirio.meltaria

class HideCmpAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.cmpController.hide()
    }
}
