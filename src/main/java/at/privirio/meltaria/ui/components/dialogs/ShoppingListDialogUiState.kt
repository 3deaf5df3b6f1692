/*
 * Shopping list dialog rows, each an ingredient id with its amount and label as text; the list is
 * empty by default.
 */
package at.privirio.meltaria.ui.components.dialogs

data class ShoppingListDialogUiState(
    val items: List<Item> = emptyList(),
) {
    data class Item(
        val ingredientId: Int,
        val amount: String,
        val label: String,
    )
}
