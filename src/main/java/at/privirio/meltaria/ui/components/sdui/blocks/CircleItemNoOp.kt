/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

private object CircleItemNoOp : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
