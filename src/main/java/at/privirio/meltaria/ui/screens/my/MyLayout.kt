/*
 * Lays out a tab row above a horizontal pager, and one pager state drives both. The page count is
 * the size of pages. The tab row marks pagerState.currentPage, and a tab click starts an animated
 * scroll in a remembered coroutine scope. The pager renders content for each page index inside a
 * full-size box.
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.TabsText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource
import kotlinx.coroutines.launch

@Composable
fun MyLayout(pages: List<StringResource>, content: @Composable (Int) -> Unit) {
    // pageCount is read lazily, so the pager follows changes in pages.size; an empty list gives
    // zero pages.
    val pagerState = rememberPagerState(
        pageCount = { pages.size },
    )

    // The header fill is drawn first, then the status bar padding, then the main background. This
    // order makes the header colour show only behind the status bar inset.
    Column(
        modifier = Modifier
            .background(MeltaRiaTheme.colors.headerBar.defaultFill)
            .statusBarsPadding()
            .background(MeltaRiaTheme.colors.background.main),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scope belongs to this composition, so a scroll still running when the layout leaves
        // is cancelled.
        val scope = rememberCoroutineScope()
        TabsText(pages, pagerState.currentPage, onTabClick = {
            scope.launch {
                pagerState.animateScrollToPage(it)
            }
        })

        HorizontalPager(
            state = pagerState,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Receives the page index, from 0 to pages.size - 1.
                content(it)
            }
        }
    }
}
