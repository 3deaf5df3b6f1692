/*
 * Screen state: a history flag plus entries, each a label and an id defaulting to 0.
 */
package at.privirio.meltaria.ui.screens.shopping

import at.privirio.meltaria.ui.utils.StringResource

data class ShoppingListUiState(
    val hasHistory: Boolean = false,
    val items: List<Entry> = listOf(),
) {
    data class Entry(
        val label: StringResource,
        val id: Int = 0,
    )
}
