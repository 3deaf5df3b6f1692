/*
 * Maps an index to a content type; the when has only an else branch, so every in-range index
 * yields null.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import de.meltaria.network.responses.UserInterfaceResponse

private class ItemTypeFunction(
    private val items: List<UserInterfaceResponse.BlockElement>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return when (items[index]) {
            else -> null
        }
    }
}
