/*
 * Adapts a two-argument key selector to an index-only function by looking up the element at that
 * index in the captured list first.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import de.meltaria.network.responses.UserInterfaceResponse

private class ItemKeyFunction(
    private val key: (Int, UserInterfaceResponse.BlockElement) -> Any?,
    private val items: List<UserInterfaceResponse.BlockElement>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
