package at.privirio.meltaria.ui.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when the list is scrolled to within visibleThreshold items of its end. After
 * each call it waits until the item count has grown (the next page arrived) before it asks again.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    // how many items below the last visible one are left when the next page is requested
    private val visibleThreshold = 5

    // the page that was requested last
    private var currentPage = 0

    // the item count after the last load
    private var previousTotalItemCount = 0

    // true while waiting for the requested page to arrive
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // A shrunken list means it was reset: start again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // The count grew, so the requested page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    /**
     * Requests the next page; page counts from 1 for the first page after the initial one.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
