/*
 * Calls next whenever the endless scroll listener asks for more items, ignoring page and count;
 * the layout manager must be a LinearLayoutManager.
 */
package at.privirio.meltaria.ui.recipelists

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.ui.listener.EndlessRecyclerViewScrollListener

class RecipesListScroller(
    lm: RecyclerView.LayoutManager?,
    private val next: () -> Unit,
) : EndlessRecyclerViewScrollListener(lm as LinearLayoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        next()
    }
}
