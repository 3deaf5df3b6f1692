/*
 * A private singleton no-argument function whose invoke does nothing.
 */
package at.privirio.meltaria.ui.components

private object SecondaryButton1 : Function0<Unit> {
    override fun invoke() {
    }
}
