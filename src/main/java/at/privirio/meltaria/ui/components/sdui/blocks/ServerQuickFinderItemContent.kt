/*
 * Draws one filled tab per list entry for a pager. Each tab is marked selected when its index
 * equals the pager's current page, and choosing it scrolls the pager to that page, so list
 * positions and page numbers must line up.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.components.TabFilled
import at.privirio.meltaria.ui.utils.toStringResource

import de.meltaria.network.responses.UserInterfaceResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ServerQuickFinderItemContent(
    private val items: List<UserInterfaceResponse.BlockElement>,
    private val state: PagerState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this access throws.
        val item = items[index]
        // A missing title falls back to an empty string before toStringResource; the scroll is
        // suspending, so it is launched in the supplied scope.
        TabFilled(
            (item.title ?: "").toStringResource(),
            state.currentPage == index,
            onSelect = { coroutineScope.launch { state.animateScrollToPage(index) } }
        )
    }

}
