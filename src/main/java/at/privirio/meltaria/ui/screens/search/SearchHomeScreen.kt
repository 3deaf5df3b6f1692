/*
 * Builds the search home screen: a top bar, a row of text tabs and a horizontal pager whose page
 * contents come from caller-supplied composable slots. The tabs and the pager share pagerState, so
 * a swipe moves the selected tab and a tab click scrolls the pager. SearchFormPage draws a recipe
 * image wall with a full-width search button centred over it.
 */
package at.privirio.meltaria.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.components.HughSearchTextButton
import at.privirio.meltaria.ui.components.TabsText
import at.privirio.meltaria.ui.components.image.WallOfAThousandRecipes
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray700
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.toStringResource
import kotlinx.coroutines.launch

@Composable
fun SearchHomeScreen(
    onNavigateUp: () -> Unit = { },
    start: @Composable () -> Unit = {},
    categories: @Composable () -> Unit = {},
    collections: @Composable () -> Unit = {},
    recent: @Composable () -> Unit = {},
    pagerState: PagerState,
    pages: Array<String> = emptyArray(),
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            CenteredTextTopAppBar(
                onNavigateUp = onNavigateUp,
                text = stringResource(R.string.search_recipes_top_bar)
            )
            // animateScrollToPage is a suspend call and onTabClick is a plain lambda, so the click
            // launches it in a scope tied to this composition, which cancels the animation if the
            // screen leaves.
            val coroutineScope = rememberCoroutineScope()
            // The tab count comes from pages, while the page count comes from pagerState, so the
            // two are set separately by the caller.
            TabsText(
                tabs = pages.map { stringItem -> stringItem.toStringResource() },
                selectedTabIndex = pagerState.currentPage,
                onTabClick = { selectedItem ->
                    coroutineScope.launch { pagerState.animateScrollToPage(selectedItem) }
                }
            )
            // weight(1f) gives the pager all the height left after the top bar and tabs.
            HorizontalPager(
                state = pagerState,
                Modifier.fillMaxWidth().weight(1f)) { page ->

                when(page) {
                    // The when has no else branch, so a page index that matches none of the four
                    // SearchPagerPosition values shows an empty page.
                    SearchPagerPosition.Start -> start()
                    SearchPagerPosition.Collections -> collections()
                    SearchPagerPosition.Categories -> categories()
                    SearchPagerPosition.Recent -> recent()
                }
            }
        }
    }
}

@Composable
fun SearchFormPage(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Column {
            // The Box draws its children in order, so the wall is drawn first and the search
            // button sits centred on top of it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                WallOfAThousandRecipes(
                    Modifier.fillMaxSize()
                )
                Box(modifier = Modifier.padding(horizontal = 10.dp)) {
                    HughSearchTextButton(
                        text = stringResource(R.string.search_recipes_search_button),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onClick,
                        textColor = colorGray700
                    )
                }
            }
        }
    }
}

/**
 * The preview has three pages but an empty pages array, so no tabs appear and every slot is empty.
 */
@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme(previewThemeColor) {
        SearchHomeScreen(
            pagerState = rememberPagerState { 3 },
        )
    }
}
