/*
 * Renders a titled, scrollable row of category cards from a CategorySectionUiState, with one card
 * per entry in entries. ScrollableSneakSection receives the entry count and calls the trailing
 * lambda with each index and the width to give that item. The lambda looks the entry up by index
 * and builds its card.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.CategoryEntryCard
import at.privirio.meltaria.ui.components.ScrollableSneakSection
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * onClick receives the tapped entry's position in state.entries, so callers map it back through
 * that list.
 */
@Composable
fun CategorySection(
    state: CategorySectionUiState,
    modifier: Modifier = Modifier,
    onClick: (id: Int) -> Unit = {},
) {
    Column(modifier = modifier) {
        ScrollableSneakSection(
            headline = state.headline,
            items = state.entries.count(),
        ) { index, itemWidth ->
            val category = state.entries.getOrNull(index) ?: return@ScrollableSneakSection
            CategoryEntryCard(
                image = category.image,
                title = category.title,
                count = category.count,
                modifier = Modifier
                    .width(itemWidth)
                    .fillMaxHeight(),
                onClick = { onClick(index) },
            )
        }
    }
}

/**
 * Preview with two entries, one short and one longer title.
 */
@Composable
private fun CategorySectionPreview() {
    MeltaRiaTheme {
        CategorySection(
            state = CategorySectionUiState(
                headline = "Trending searches",
                entries = listOf(
                    CategorySectionUiState.Entry(
                        image = "https://placecats.com/600/400",
                        count = 3,
                        title = "Cat",
                    ),
                    CategorySectionUiState.Entry(
                        image = "https://placecats.com/400/500",
                        count = 1,
                        title = "Cats are not dogs",
                    ),
                ),
            ),
        )
    }
}
