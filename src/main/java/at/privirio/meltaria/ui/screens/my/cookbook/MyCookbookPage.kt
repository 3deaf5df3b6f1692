package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.theme.EatsTheme
import at.privirio.meltaria.ui.theme.ThemePreset

/**
 * The padding matches MyCookbookPageListItemDivider, so dividers keep the same 15.dp horizontal
 * inset in both scopes.
 */
private val MyCookbookPageRecipesDivider: @Composable LazyItemScope.() -> Unit get() = {
    DividerLine(
        modifier = Modifier.padding(
            horizontal = 15.dp,
        )
    )
}

/**
 * A get() property builds a new lambda on every read rather than holding one instance.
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
    // two items, so ids 1 and 2 appear in each category. The items' categoryId values do not match
    // their own ids.
    val cookbookOverview = CookbookOverview(
        totalCount = 5,
        categories = listOf(
            CookbookOverview.Category(
                title = "Mahlzeiten",
                type = "default",
                more = true,
                items = listOf(
                    CookbookOverview.Item(
                        id = 1,
                        categoryId = 2,
                        title = "Frühstück",
                        imgUrl = "",
                    ),
                    CookbookOverview.Item(
                        id = 2,
                        categoryId = 1,
                        title = "Mittagessen",
                        imgUrl = "",
                    )
                )
            ),
            CookbookOverview.Category(
                title = "Top 30 Zutaten",
                type = "chips",
                more = true,
                items = listOf(
                    CookbookOverview.Item(
                        id = 1,
                        categoryId = 2,
                        title = "Frühstück",
                        imgUrl = "",
                    ),
                    CookbookOverview.Item(
                        id = 2,
                        categoryId = 1,
                        title = "Mittagessen",
                        imgUrl = "",
                    )
                )
            )
        )
    )

    EatsTheme(themeName = ThemePreset.colorizedTeal) {
        MyCookbookPage(cookbookOverview)
    }
}

@Suppress("FunctionName")
@Preview
@Composable
private fun MyCookbookPageLoadingEmpty() {
    EatsTheme(themeName = ThemePreset.colorizedTeal) {
        // Edge case: a zero total and no categories, so the page renders with nothing to list.
        MyCookbookPage(CookbookOverview(0, emptyList()))
    }
}
