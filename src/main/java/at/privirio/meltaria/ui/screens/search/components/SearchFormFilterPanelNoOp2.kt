/*
 * A second do-nothing () -> Unit callback; invoking it has no effect.
 */
package at.privirio.meltaria.ui.screens.search.components

internal object SearchFormFilterPanelNoOp2 : () -> Unit {
    override fun invoke() {}
}
