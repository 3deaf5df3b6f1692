package at.privirio.meltaria.ui.screens.my.shopping

import at.privirio.meltaria.ui.utils.StringResource

// A raw representation of the information used to draw the ShoppingList page
data class ShoppingListUiState(
    val hasHistory: Boolean = false,
    val items: List<Entry> = listOf()
) {
    /**
     * id defaults to 0, so entries built without one share the same id.
     */
    data class Entry(
        val label: StringResource,
        val id: Int = 0
    )

}
