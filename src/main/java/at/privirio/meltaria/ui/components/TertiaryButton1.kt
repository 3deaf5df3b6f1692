/*
 * A private singleton no-argument function; invoking it performs no action.
 */
package at.privirio.meltaria.ui.components

private object TertiaryButton1 : Function0<Unit> {
    override fun invoke() {
    }
}
