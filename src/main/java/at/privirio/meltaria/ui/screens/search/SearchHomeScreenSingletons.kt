/*
 * Holds composable lambdas as object properties, so each one is created once and reused across
 * compositions. They are four fixed-height spacers, a search bar that shows only a placeholder and
 * a search icon, two headings, and a composable that builds the search home screen. That last one
 * reads a string array of page titles and sizes the pager state to it. It passes the search bar
 * and the two headings in as the screen's start, categories and collections slots.
 */
package at.privirio.meltaria.ui.screens.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText

/**
 * The suppression allows the backtick names, which break the usual property naming rules.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object SearchHomeScreenSingletons {
    val `lambda-1` = @Composable { Spacer(modifier = Modifier.height(36.dp)) }

    val `lambda-2` = @Composable { Spacer(modifier = Modifier.height(8.dp)) }

    val `lambda-3` = @Composable { Spacer(modifier = Modifier.height(36.dp)) }

    val `lambda-4` = @Composable { Spacer(modifier = Modifier.height(16.dp)) }

    /**
     * The opt-in is needed because SearchBar and its InputField are marked experimental in
     * Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val `lambda-5` = @Composable {
        // The bar has expanded fixed to false, no-op callbacks and an empty query, so typing
        // leaves the shown text empty and the bar never opens. It renders as a static entry field.
        SearchBar(
            expanded = false,
            onExpandedChange = {},
            inputField = {
                SearchBarDefaults.InputField(
                    query = "",
                    onQueryChange = {},
                    onSearch = {},
                    expanded = false,
                    onExpandedChange = {},
                    placeholder = { BodyText(stringResource(R.string.search_bar_placeholder), BodyTextSize.Body1) },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Search,
                            contentDescription = stringResource(R.string.search_bar_icon),
                            tint = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.scale(0.75f)
                        )
                    }
                )
            },
            modifier = Modifier.fillMaxWidth(),
            content = { }
        )
    }

    val `lambda-6` = @Composable { HeadlineText(text = "Categories", size = HeadlineSize.H1) }

    val `lambda-7` = @Composable { HeadlineText(text = "Collections", size = HeadlineSize.H1) }

    // Search home screen filled with the static slots above and one pager page per recipe page title
    val `lambda-8` = @Composable {
        val pages = stringArrayResource(id = R.array.search_recipes_pages)
        // The page count lambda returns the array size, so there is one page per title, and an
        // empty array gives a pager with zero pages.
        val pagerState = rememberPagerState { pages.size }
        SearchHomeScreen(
            start = `lambda-5`,
            categories = `lambda-6`,
            collections = `lambda-7`,
            pagerState = pagerState,
            pages = pages
        )
    }
}
