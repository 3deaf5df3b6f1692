/*
 * Key selector that ignores the element and returns its position, so index 3 yields key 3.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import de.meltaria.network.responses.UserInterfaceResponse

private object IndexKeySelector : (Int, UserInterfaceResponse.BlockElement) -> Int {
    override fun invoke(index: Int, item: UserInterfaceResponse.BlockElement): Int {
        return index
    }
}
