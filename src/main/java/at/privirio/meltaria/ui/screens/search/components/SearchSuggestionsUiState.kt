/*
 * Holds suggestion items, each a label plus an optional icon string and tint flag.
 */
package at.privirio.meltaria.ui.screens.search.components

data class SearchSuggestionsUiState(
    val items: List<Item> = emptyList(),
) {
    data class Item(
        val label: String,
        val icon: String = "",
        val tint: Boolean = false,
    )
}
