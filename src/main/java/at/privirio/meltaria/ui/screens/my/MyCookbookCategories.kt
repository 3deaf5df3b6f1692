package at.privirio.meltaria.ui.screens.my

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewItemHeader
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItem
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItemChips
import at.privirio.meltaria.ui.screens.my.components.CookbookOverviewListItemChipsState
import at.privirio.meltaria.ui.utils.spacerItem

/**
 * The cookbook below its search bar: the entry for all recipes, then every category under a header
 * that expands or collapses it. A collapsed category keeps its rows, hidden, and shows a divider.
 */
fun LazyListScope.cookbookCategories(
    categories: List<CookbookOverview.Category>,
    expandedCategories: MutableState<List<String>>,
    onClickAllRecipes: () -> Unit,
    onClickItem: (Int) -> Unit
) {
    item {
        CookbookOverviewItemHeader(title = stringResource(id = R.string.my_cookbook_all), onClick = onClickAllRecipes)
    }
    spacerItem(height = 33.dp)
    categories.forEach { category ->
        item {
            CategoryHeader(category = category, expandedCategories = expandedCategories)
        }
        val isExpanded = category.name in expandedCategories.value
        if (category.type == "chips") {
            item {
                AnimatedVisibility(visible = isExpanded) {
                    CategoryChips(category = category, onClickItem = onClickItem)
                }
            }
        } else {
            items(items = category.items, key = { item -> item.id }) { item ->
                AnimatedVisibility(visible = isExpanded) {
                    CookbookOverviewListItem(
                        image = item.image,
                        title = item.title,
                        count = item.count,
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 2.5.dp),
                        onClick = { onClickItem(item.id) }
                    )
                }
            }
        }
        item {
            AnimatedVisibility(visible = !isExpanded) {
                HorizontalDivider()
            }
        }
        spacerItem(height = 33.dp)
    }
}

/**
 * The header of a category; a tap expands the category or collapses it again.
 */
@Composable
fun CategoryHeader(category: CookbookOverview.Category, expandedCategories: MutableState<List<String>>) {
    val isExpanded = category.name in expandedCategories.value
    CookbookOverviewItemHeader(
        title = category.name,
        onExpand = {
            expandedCategories.value =
                if (isExpanded) expandedCategories.value - category.name else expandedCategories.value + category.name
        },
        expanded = isExpanded
    )
}

/**
 * A "chips" category: all its entries as chips in one block, shown while the category is expanded.
 */
@Composable
fun ChipsCategory(scope: ColumnScope, isExpanded: Boolean, category: CookbookOverview.Category, onClickItem: (Int) -> Unit) {
    scope.AnimatedVisibility(visible = isExpanded) {
        CategoryChips(category = category, onClickItem = onClickItem)
    }
}

/**
 * The chip callback reports a position in category.items; it is turned into that entry's id.
 */
@Composable
private fun CategoryChips(category: CookbookOverview.Category, onClickItem: (Int) -> Unit) {
    CookbookOverviewListItemChips(
        state = CookbookOverviewListItemChipsState(category.items.map { item ->
            CookbookOverviewListItemChipsState.Chip(item.title, item.count)
        }),
        onItemClick = { index -> category.items.getOrNull(index)?.let { item -> onClickItem(item.id) } }
    )
}
