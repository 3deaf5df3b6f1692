package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray700

/**
 * A row of buttons to apply predefined filters.
 *
 * @param items The list of item strings to display in the buttons.
 * @param selected A list of indices representing the selected item(s).
 * @param onClick The callback invoked when a button is clicked.
 * @param modifier The [Modifier] to be applied to the filter row.
 * @param label The label to display above the filter buttons.
 */
@Composable
fun SearchFormQuickFilter(
    items: List<String>,
    selected: List<Int>,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.search_recipes_quick_filter_label)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 15dp matches the row's leading spacer so the label lines up with the first button.
            SublineText(
                modifier = Modifier.padding(horizontal = 15.dp),
                text = label,
                color = colorGray700
            )

            // Scrolls sideways when the buttons are wider than the available width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The start gap sits inside the scrolling content, not in padding, so buttons can
                // scroll to the edge while starting 15dp in, under the label.
                Spacer(modifier = Modifier.width(15.dp))
                // Buttons are identified by position: selected must hold indices into items, and
                // onClick gets the same index. An empty items list shows only the label.
                items.forEachIndexed { index, item ->
                    PrimaryButton(
                        text = item,
                        isActive = selected.contains(index),
                        onClick = {
                            onClick(index)
                        }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // Together with the last button's 8dp gap this gives a 15dp end margin, mirroring
                // the start.
                Spacer(modifier = Modifier.width(7.dp))
            }
        }
    }
}

// /////////////////////////////////////////////
// Previews
// /////////////////////////////////////////////

@Preview
@Composable
private fun SearchFormQuickFilterPreview() {
    MeltaRiaTheme(colors = previewThemeColor) {
    }
}
