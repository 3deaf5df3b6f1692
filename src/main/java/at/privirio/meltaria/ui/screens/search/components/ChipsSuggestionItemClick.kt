/*
 * Builds a click handler that appends item to the selection, even if it is already present, and
 * then empties the search text.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.MutableState

internal fun ChipsSuggestionItemClick(
    onChange: (List<String>) -> Unit,
    selection: List<String>,
    item: String,
    valueState: MutableState<String>,
): () -> Unit {
    return {
        onChange(selection + item)
        setChipsSearchValue(valueState, "")
    }
}
