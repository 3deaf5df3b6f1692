/*
 * Shows search suggestions as a scrolling list of tappable rows, each with an optional icon and a
 * text label, plus a design preview. Each entry of SearchSuggestionsUiState.items becomes one row
 * in a LazyColumn. A tap reports only the row's position to the caller, so the caller must look
 * the item up in the same list. Outside previews the icon string is loaded as a remote image. In
 * inspection mode a bundled drawable is drawn in its place.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.colorLimeGreen500

import coil.compose.AsyncImage

/**
 * onClick receives the zero-based index of the tapped entry in state.items, and it defaults to
 * doing nothing.
 */
@Composable
@Suppress("UnusedParameter")
fun SearchSuggestions(
    onClick: (Int) -> Unit = {},
    state: SearchSuggestionsUiState
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 20.dp)
    ) {
        // Each key joins the position and the label, so repeated labels still get distinct keys;
        // two items labelled "Filter" at positions 0 and 1 become "0 - Filter" and "1 - Filter".
        itemsIndexed(
            state.items,
            key = { index, item -> "$index - ${item.label}" }
        ) { index, it ->
            val onItemClick = { onClick(index) }
            // The clickable modifier comes before the padding, so the whole row reacts to a tap,
            // including the padding and the dividers.
            Column(
                modifier = Modifier
                    .clickable(onClick = onItemClick)
                    .padding(horizontal = 15.dp)
            ) {
                // Only the first row draws a line above itself, and every row draws one below, so
                // the list is closed at the top and bottom with exactly one line between
                // neighbours.
                if (index == 0) {
                    DividerLine()
                }
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A blank icon string, whether empty or only whitespace, drops both the image
                    // and its spacer, so the label starts right at the row padding.
                    if (!it.icon.isBlank()) {
                        val modifier = Modifier
                            .padding(start = 4.dp)
                            .size(26.dp)

                        // Previews cannot load remote images, so a local drawable stands in
                        if (LocalInspectionMode.current) {
                            Icon(
                                modifier = modifier,
                                painter = painterResource(R.drawable.ic_cookie),
                                contentDescription = null,
                                tint = colorLimeGreen500
                            )
                        } else {
                            // The item's tint flag decides whether the loaded image is recoloured
                            // lime green or drawn in its own colours.
                            AsyncImage(
                                modifier = modifier,
                                model = it.icon,
                                contentDescription = null,
                                colorFilter = if (it.tint) ColorFilter.tint(colorLimeGreen500) else null
                            )
                        }
                        // This gap exists only alongside an icon and separates the icon from the
                        // label.
                        Spacer(Modifier.width(16.dp))
                    }
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it.label,
                        style = MeltaRiaTheme.typography.md.regular,
                        color = LocalSemanticColors.current.search.suggestionItemText
                    )
                }
                DividerLine()
            }
        }
    }
}

@PreviewFullScreen
@Suppress("LongMethod")
@Composable
private fun SearchSuggestionsPreview() {
    MeltaRiaTheme(previewThemeColor) {
        // The sample data mixes blank and non-blank icons and includes one long label to show text
        // wrapping. In the preview every non-blank icon renders as the same tinted drawable,
        // whatever its string or tint flag says.
        SearchSuggestions(
            state = SearchSuggestionsUiState(
                items = listOf(
                    SearchSuggestionsUiState.Item(
                        icon = "",
                        label = "Recommended filter 1",
                        tint = false
                    ),
                    SearchSuggestionsUiState.Item(
                        icon = "",
                        label = "Recommended filter 2",
                        tint = false
                    ),
                    SearchSuggestionsUiState.Item(
                        icon = "ic_home",
                        label = "Putting long filter names into filter chips",
                        tint = true
                    ),
                    SearchSuggestionsUiState.Item(
                        icon = "ic_filter",
                        label = "Filter 3",
                        tint = false
                    ),
                    SearchSuggestionsUiState.Item(
                        icon = "ic_person",
                        label = "Filter name",
                        tint = false
                    )
                )
            )
        )
    }
}
