/*
 * Suspends while the pager animates from its current page to the one before.
 */
package at.privirio.meltaria.ui.screens.my.planner

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
