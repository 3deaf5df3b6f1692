/*
 * Watches a lazy list's scroll position and calls onLoadMore when the last visible item comes
 * within buffer items of the end of the list.
 */
package at.privirio.meltaria.ui.hooks

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun InfiniteListHandler(
    listState: LazyListState,
    buffer: Int = 2,
    onLoadMore: () -> Unit
) {
    val loadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItemsNumber = layoutInfo.totalItemsCount
            val lastVisibleItemIndex =
                (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1

            // Example: with 20 items and buffer 2, last visible index 18 gives 19 > 18, so more
            // loads; an empty list never triggers.
            totalItemsNumber > 0 && lastVisibleItemIndex > (totalItemsNumber - buffer)
        }
    }

    LaunchedEffect(loadMore.value) {
        // distinctUntilChanged emits only when the flag flips, so onLoadMore runs once per change
        // to true, not on every scroll frame.
        snapshotFlow { loadMore.value }.distinctUntilChanged().collect {
            Log.d("InfiniteListHandler", "Load more $it")
            if (it) onLoadMore()
        }
    }
}
