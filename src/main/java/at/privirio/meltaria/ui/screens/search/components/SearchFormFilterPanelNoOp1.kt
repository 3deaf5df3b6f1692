/*
 * Callback of type () -> Unit whose invocation does nothing at all.
 */
package at.privirio.meltaria.ui.screens.search.components

internal object SearchFormFilterPanelNoOp1 : () -> Unit {
    override fun invoke() {}
}
