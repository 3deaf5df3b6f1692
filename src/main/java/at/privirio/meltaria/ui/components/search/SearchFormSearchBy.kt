/*
 * Renders the header row above a list of search results. On the left is a localized result count;
 * on the right, when sort options exist, an order-by button opens a dropdown of those options. The
 * selected option is not stored here: the caller passes its index in and receives the tapped index
 * through a callback, so the highlight only moves after the caller recomposes with a new index.
 * Only the popup's open state is held locally.
 */
package at.privirio.meltaria.ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray700
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.format

/**
 * selectedSortOption is a position in sortOptions, and its default of -1 matches no index, so no
 * item is highlighted. An empty sortOptions list hides the whole sort control, leaving only the
 * count.
 */
@Composable
fun SearchFormSearchBy(
    totalCount: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 15.dp),
    sortOptions: List<String> = listOf(),
    selectedSortOption: Int = -1,
    onClickSortOption: (Int) -> Unit = {},
) {
    // The caller's modifier goes on the outer Box while contentPadding is applied inside the Row,
    // so a background set by the caller also covers the padded area.
    Box(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // totalCount selects the plural form and its formatted Double value fills the
            // placeholder; with a count of 1, an English locale picks the singular string.
            OverlineText(
                text = pluralStringResource(
                    R.plurals.search_recipes_count,
                    totalCount,
                    totalCount.toDouble().format()
                ),
                size = OverlineSize.XXS,
                color = colorGray700
            )

            // Sort Order
            if (sortOptions.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This state is remembered inside the conditional Column, so if sortOptions
                    // becomes empty it leaves composition and the menu starts closed when the
                    // options return.
                    var showPopup by remember { mutableStateOf(false) }

                    TextOnlyButton(
                        text = stringResource(R.string.search_recipes_order_by),
                        icon = R.drawable.ic_arrow_down,
                        onClick = { showPopup = true },
                        textStyle = MeltaRiaTheme.typography.sm.medium,
                    )

                    DropdownMenu(
                        expanded = showPopup,
                        onDismissRequest = { showPopup = false },
                        modifier = Modifier
                            .background(color = white)
                            .padding(10.dp),
                    ) {
                        // The callback receives the index rather than the option text, and the
                        // same index is compared with selectedSortOption, so reordering
                        // sortOptions changes which entry appears selected.
                        sortOptions.forEachIndexed { index, option ->
                            val textColor = MeltaRiaTheme.colors.dropdown.itemText

                            // Each item is fixed at 250 dp wide, and the trailing icon uses the
                            // same color as the text so the check mark matches the label.
                            DropdownMenuItem(
                                text = { Text(text = option, style = MeltaRiaTheme.typography.sm.regular) },
                                onClick = {
                                    onClickSortOption(index)
                                    showPopup = false
                                },
                                colors = MenuDefaults.itemColors(
                                    textColor = textColor,
                                    trailingIconColor = textColor
                                ),
                                modifier = Modifier
                                    .width(250.dp)
                                    .let { modifier ->
                                        if (index == selectedSortOption) {
                                            // clip comes before background so the selected fill
                                            // follows the theme's medium rounded shape; swapping
                                            // the order would paint a square fill.
                                            modifier
                                                .clip(MaterialTheme.shapes.medium)
                                                .background(MeltaRiaTheme.colors.dropdown.itemSelectedFill)
                                        } else {
                                            modifier
                                        }
                                    },
                                trailingIcon = {
                                    if (index == selectedSortOption) {
                                        // The check mark has no content description, so
                                        // accessibility services do not announce it.
                                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

// --- Previews ---

@Preview(showBackground = true)
@Composable
private fun SearchFormSearchByPreview() {
    MeltaRiaTheme(previewThemeColor) {
    }
}
