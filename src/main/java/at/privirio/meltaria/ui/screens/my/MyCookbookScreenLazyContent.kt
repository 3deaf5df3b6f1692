/*
 * Builds the scrolling list for the cookbook screen. While refreshing, or when the overview has
 * recipes, it shows a search bar, a count header, an "all recipes" row and one section per
 * category; otherwise it shows only the empty-state block. Each section reads the shared
 * expandedCategories state, which CategoryHeader also receives, to decide whether its items show
 * and whether a divider closes the collapsed section. Visibility animations use the caller's
 * ColumnScope rather than a scope of the list.
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.screens.home.blocks.SearchBarBlock
import at.privirio.meltaria.ui.screens.my.components.CookbookEmpty
import at.privirio.meltaria.ui.screens.my.components.CookbookHeader
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewItemHeader
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItem
import at.privirio.meltaria.ui.utils.spacerItem

class MyCookbookScreenLazyContent(
    private val isRefreshing: Boolean,
    private val state: CookbookOverview,
    private val onEmptyMoreClick: () -> Unit,
    private val onClickSearch: () -> Unit,
    private val onClickAllRecipes: () -> Unit,
    private val expandedCategories: MutableState<List<String>>,
    private val scope: ColumnScope,
    private val onClickItem: (Int) -> Unit
) {
    /**
     * Items are built only from constructor values, so showing new data takes a new instance.
     */
    @Composable
    fun Content() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A refresh with count 0 still shows the search bar and headers instead of the empty
            // block.
            if (isRefreshing || state.count > 0) {
                item {
                    SearchBarBlock(onClick = onClickSearch, text = stringResource(id = R.string.my_cookbook_search_button))
                }
                spacerItem(34.dp)
                item {
                    CookbookHeader(count = state.count)
                }
                spacerItem(height = 40.dp)
                item {
                    CookbookOverviewItemHeader(title = stringResource(id = R.string.my_cookbook_all), onClick = onClickAllRecipes)
                }
                spacerItem(33.dp)
                state.categories.forEach { category ->
                    item {
                        CategoryHeader(
                            category = category,
                            expandedCategories = expandedCategories
                        )
                    }
                    // Membership is by name, so categories sharing a name expand and collapse
                    // together; reading .value here makes the list content re-run when the
                    // expanded set changes.
                    val isExpanded = category.name in expandedCategories.value
                    // Only the exact type "chips" takes the single-item chip layout; every other
                    // type gets one list row per item.
                    if (category.type == "chips") {
                        item {
                            ChipsCategory(
                                scope = scope,
                                isExpanded = isExpanded,
                                category = category,
                                onClickItem = onClickItem
                            )
                        }
                    } else {
                        val items = category.items
                        // Keys are item ids, so ids must be unique across the whole list, other
                        // categories included; LazyColumn throws on a duplicate key.
                        items(
                            items = items,
                            key = { item -> item.id }
                        ) { item ->
                            scope.AnimatedVisibility(
                                visible = isExpanded
                            ) {
                                CookbookOverviewListItem(
                                    image = item.image,
                                    title = item.title,
                                    count = item.count,
                                    modifier = Modifier.padding(
                                        horizontal = 15.dp,
                                        vertical = 2.5.dp
                                    ),
                                    onClick = remember(onClickItem, item) {
                                        { onClickItem(item.id) }
                                    }
                                )
                            }
                        }
                    }

                    item {
                        // The inverse of the item visibility: the divider shows only while the
                        // category is collapsed.
                        scope.AnimatedVisibility(
                            visible = !isExpanded
                        ) {
                            HorizontalDivider()
                        }
                    }

                    spacerItem(height = 33.dp)
                }
                spacerItem(height = 20.dp)
            } else {
                // Reached only when not refreshing and count is 0 or less.
                spacerItem(height = 40.dp)
                item {
                    CookbookEmpty(
                        onMoreClick = onEmptyMoreClick
                    )
                }
                spacerItem(height = 40.dp)
            }
        }
    }
}
