/*
 * Shared callback that does nothing, for slots that require a () -> Unit.
 */
package at.privirio.meltaria.ui.container.recipe

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
