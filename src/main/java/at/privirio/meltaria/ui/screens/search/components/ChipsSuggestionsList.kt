/*
 * Fills a lazy list with the options whose text contains the current search value, ignoring case,
 * and renders one ChipsSuggestionItem row per match.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal fun ChipsSuggestionsList(
    options: List<String>,
    valueState: MutableState<String>,
    onChange: (List<String>) -> Unit,
    selection: List<String>,
): LazyListScope.() -> Unit {
    return {
        // Options containing the typed text, ignoring case
        val items = options.filter { it.lowercase().contains(getChipsSearchValue(valueState).lowercase()) }
        // With a null key, rows are keyed by position, and every row's content type resolves to
        // null; an empty search value matches every option.
        items(items.size, key = null, contentType = ChipsItemContentTypeAt(contentType = ChipsItemNullContentType, items = items)) {
            ChipsSuggestionItem(items, onChange, selection, valueState).invoke(this, it)
        }
    }
}
