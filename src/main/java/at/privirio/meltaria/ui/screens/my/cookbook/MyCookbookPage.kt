/*
 * Builds the cookbook overview page as one pull-to-refresh lazy list: a search button, an "all
 * recipes" header with the total count, then each category as a collapsible section. Which
 * sections are open is kept locally as a list of category names. The list is seeded from each
 * category's expanded flag and rebuilt whenever the categories list changes, which drops any user
 * toggles. Categories of type "chips" show all their items as one chip group, and every other type
 * shows one row per item. The page holds no data of its own and reports clicks upward as item ids
 * through its callbacks.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.home.blocks.SearchBarBlock
import at.privirio.meltaria.ui.screens.my.components.CookbookEmpty
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewItemHeader
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItem
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItemChips
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItemChipsState
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.spacerItem
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Returns a divider with 15dp horizontal padding, typed so it can be used as lazy list item
 * content; each read of the getter builds a new lambda.
 */
private val MyCookbookPageRecipesDivider: @Composable LazyItemScope.() -> Unit get() = {
    DividerLine(
        modifier = Modifier.padding(
            horizontal = 15.dp,
        )
    )
}

/**
 * Same divider as above, but typed as content for AnimatedVisibility.
 */
private val MyCookbookPageListItemDivider: @Composable AnimatedVisibilityScope.() -> Unit get() = {
    DividerLine(
        modifier = Modifier.padding(
            horizontal = 15.dp,
        )
    )
}

@Suppress("FunctionName")
@Preview
@Composable
private fun MyCookbookPage() {
    // Sample data with one category of type "default" and one of type "chips". Both reuse the same
    // two items, so ids 1 and 2 appear in each category.
    val cookbookOverview = CookbookOverview(
        count = 5,
        categories = listOf(
            CookbookOverview.Category(
                name = "Mahlzeiten",
                type = "default",
                expanded = true,
                items = listOf(
                    CookbookOverview.Item(
                        id = 1,
                        count = 2,
                        title = "Frühstück",
                        image = "",
                    ),
                    CookbookOverview.Item(
                        id = 2,
                        count = 1,
                        title = "Mittagessen",
                        image = "",
                    )
                )
            ),
            CookbookOverview.Category(
                name = "Top 30 Zutaten",
                type = "chips",
                expanded = true,
                items = listOf(
                    CookbookOverview.Item(
                        id = 1,
                        count = 2,
                        title = "Frühstück",
                        image = "",
                    ),
                    CookbookOverview.Item(
                        id = 2,
                        count = 1,
                        title = "Mittagessen",
                        image = "",
                    )
                )
            )
        )
    )

    MeltaRiaTheme {
        MyCookbookPage(cookbookOverview)
    }
}

/**
 * Count 0 with no categories and isRefreshing left false, so this preview takes the empty-state
 * branch.
 */
@Suppress("FunctionName")
@Preview
@Composable
private fun MyCookbookPageLoadingEmpty() {
    MeltaRiaTheme {
        MyCookbookPage(CookbookOverview(0, emptyList()))
    }
}

/**
 * Every parameter has a default, so previews can call it with only an overview; callers supply
 * data and the refresh flag and receive clicks.
 */
@Composable
fun MyCookbookPage(
    overview: CookbookOverview = CookbookOverview(),
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onClickAllRecipes: () -> Unit = {},
    onClickItem: (id: Int) -> Unit = {},
    onClickSearch: () -> Unit = {},
    onEmptyMoreClick: () -> Unit = {}
) {
    // The accompanist state is remembered, and isRefreshing is written into it on each
    // recomposition, so the spinner follows the parameter.
    val pullRefreshState = rememberSwipeRefreshState(isRefreshing)
    // Names of the categories that are currently expanded, seeded from the overview
    val expandedCategories =
        remember(overview.categories) { mutableStateOf(overview.categories.filter { it.expanded }.map { it.name }) }

    // Pulling down calls onRefresh. The remember above is keyed on overview.categories, so a
    // refresh that delivers a new categories list re-seeds the expanded set.
    SwipeRefresh(
        state = pullRefreshState,
        onRefresh = onRefresh
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Refreshing shows the full layout even with count 0. For example, during the first
            // load the overview is empty and isRefreshing is true, so the search bar and an "all"
            // header showing 0 appear instead of the empty state.
            if (isRefreshing || overview.count > 0) {
                item {
                    SearchBarBlock(
                        text = stringResource(id = R.string.my_cookbook_search_button),
                        onClick = onClickSearch
                    )
                }

                // spacerItem adds a 40dp gap as its own list item.
                spacerItem(height = 40.dp)

                item {
                    // The count shown is overview.count as given; it is not summed from the
                    // categories' items.
                    CookbookOverviewItemHeader(
                        title = stringResource(id = R.string.my_cookbook_all),
                        count = overview.count,
                        onClick = onClickAllRecipes
                    )
                }

                item {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

                // The index is only used to leave out the divider after the last category.
                overview.categories.forEachIndexed { index, category ->
                    item {
                        // Categories are told apart by name, so two categories with the same name
                        // open and close together.
                        CookbookOverviewItemHeader(
                            title = category.name,
                            onExpand = {
                                if (expandedCategories.value.contains(category.name)) {
                                    // filter removes every copy of the name, and assigning a new
                                    // list to the state triggers recomposition.
                                    expandedCategories.value = expandedCategories.value.filter { it != category.name }
                                } else {
                                    // Appends the name. Only the else branch adds, so the list
                                    // holds each name at most once.
                                    expandedCategories.value = expandedCategories.value + listOf(category.name)
                                }
                            },
                            expanded = expandedCategories.value.contains(category.name)
                        )
                    }

                    // Read again each time the list content is rebuilt after a toggle, so the rows
                    // and dividers below follow the header.
                    val expanded = expandedCategories.value.contains(category.name)

                    // An exact string match; any other type, including "default", falls through to
                    // per-item rows.
                    if (category.type == "chips") {
                        // The whole chip group is one list item, so all its chips expand and
                        // collapse as one.
                        item {
                            AnimatedVisibility(
                                visible = expanded,
                                enter = expandVertically() + fadeIn(),
                                exit = shrinkVertically() + fadeOut()
                            ) {
                                // Chips are built in the same order as category.items, so the chip
                                // index maps back to an item. getOrNull ignores an index outside
                                // the list.
                                CookbookOverviewListItemChips(
                                    state = CookbookOverviewListItemChipsState(category.items.map { item ->
                                        CookbookOverviewListItemChipsState.Chip(item.title, item.count)
                                    }),
                                    onItemClick = {
                                        category.items.getOrNull(it)?.let { item -> onClickItem(item.id) }
                                    }
                                )
                            }
                        }
                    } else {
                        val items = category.items
                        // Lazy list keys must be unique across the whole list, so an item id may
                        // appear in at most one non-chips category. Chip groups add no item keys.
                        items(
                            count = items.size,
                            key = { items[it].id }
                        ) { itemIndex ->
                            val item = items[itemIndex]

                            // Each row animates on its own; collapsed rows stay in the list with
                            // no height.
                            AnimatedVisibility(
                                visible = expanded,
                                enter = expandVertically() + fadeIn(),
                                exit = shrinkVertically() + fadeOut()
                            ) {
                                CookbookOverviewListItem(
                                    image = item.image,
                                    title = item.title,
                                    count = item.count,
                                    modifier = Modifier
                                        .padding(horizontal = 15.dp, vertical = 2.5.dp),
                                    onClick = { onClickItem(item.id) }
                                )
                            }
                        }
                    }

                    // Dividers go only between categories, never after the last one.
                    if (overview.categories.lastIndex != index) {
                        item {
                            // Shown only while the category above is collapsed, and capped at 16dp
                            // in height.
                            AnimatedVisibility(visible = !expanded) {
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp).heightIn(max = 16.dp)
                                )
                            }
                        }
                    }
                }
            } else {
                // The empty state is shown only when the page is not refreshing and count is 0,
                // with 40dp gaps above and below.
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

/**
 * Count 340 with no categories: the search bar and the "all" header showing 340 appear, but no
 * sections.
 */
@PreviewFullScreen
@Composable
private fun MyCookbookScreenPreview() {
    MeltaRiaTheme {
        MyCookbookPage(
            overview = CookbookOverview(count = 340)
        )
    }
}

@PreviewFullScreen
@Composable
private fun MyCookbookEmptyScreenPreview() {
    MeltaRiaTheme {
        MyCookbookPage(overview = CookbookOverview())
    }
}
