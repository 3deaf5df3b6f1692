/*
 * Builds the content of one suggestion row in a lazy list: a divider, then the item text spanning
 * the full width and made clickable. A click goes through ChipsSuggestionItemClick, which adds the
 * item to the selection and then clears the shared search text.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.SublineText

internal fun ChipsSuggestionItem(
    items: List<String>,
    onChange: (List<String>) -> Unit,
    selection: List<String>,
    valueState: MutableState<String>,
): @Composable LazyItemScope.(Int) -> Unit {
    // i indexes items, so it must stay below items.size, which holds because the caller sizes the
    // list from this same filtered list.
    return { i ->
        val item = items[i]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DividerLine()
            SublineText(
                item,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ChipsSuggestionItemClick(onChange, selection, item, valueState))
                    .padding(15.dp)
            )
        }
    }
}
