/*
 * Shows the user's cookbook as a titled screen with pull-to-refresh around a lazy list. The list
 * holds either an empty-state block, or a search bar followed by the cookbook categories. Which
 * categories are expanded is held here and passed down to the category items. Refresh and every
 * click are handed back to the caller through lambdas. Two previews render a filled and an empty
 * cookbook.
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.home.blocks.SearchBarBlock
import at.privirio.meltaria.ui.screens.my.components.CookbookEmpty
import at.privirio.meltaria.ui.screens.my.components.MyCookbookLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Every parameter has a default, so callers and previews can pass only what they need.
 */
@Composable
fun MyCookbookScreen(state: CookbookOverview = CookbookOverview(),
                     isRefreshing: Boolean = false,
                     onRefresh: () -> Unit = {},
                     onClickAllRecipes: () -> Unit = {},
                     onClickItem: (categoryId: Int) -> Unit = {},
                     onClickSearch: () -> Unit = {},
                     onEmptyMoreClick: () -> Unit = {}) {
    MyCookbookLayout(
            title = stringResource(R.string.my_cookbook_title)
    ) {
        // Names of the categories that start out expanded; rebuilt when the categories change
        val expandedCategories = remember(state.categories) {
            // Because remember is keyed on the categories list, any expand or collapse the user
            // made is lost whenever an unequal list arrives, for example after a refresh.
            mutableStateOf(state.categories.filter { it.expanded }.map { it.name })
        }
        // The caller owns isRefreshing: a swipe only calls onRefresh, and the indicator stays
        // visible until the caller passes false again.
        SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = isRefreshing), onRefresh = onRefresh) {
            // weight(1f) makes the list take the height left over inside MyCookbookLayout's
            // content.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // The empty message waits for refreshing to end. With no categories and
                // isRefreshing true, the list is blank under the indicator rather than showing
                // CookbookEmpty.
                if (state.categories.isEmpty() && !isRefreshing) {
                    item {
                        CookbookEmpty(onMoreClick = onEmptyMoreClick)
                    }
                } else {
                    item {
                        SearchBarBlock(
                            onClick = onClickSearch,
                            text = stringResource(id = R.string.my_cookbook_search_button)
                        )
                    }
                    // The same expandedCategories state object is passed in, so the category items
                    // read and change the expansion kept by this screen.
                    cookbookCategories(
                            categories = state.categories,
                            expandedCategories = expandedCategories,
                            onClickAllRecipes = onClickAllRecipes,
                            onClickItem = onClickItem
                    )
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun MyCookbookScreenPreview() {
    MeltaRiaTheme {
        MyCookbookScreen(state = CookbookOverview.PREVIEW)
    }
}

@PreviewFullScreen
@Composable
private fun MyCookbookEmptyScreenPreview() {
    MeltaRiaTheme {
        MyCookbookScreen(state = CookbookOverview.PREVIEW_EMPTY)
    }
}
