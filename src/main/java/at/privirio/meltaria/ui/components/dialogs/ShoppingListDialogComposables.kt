/*
 * Shows ShoppingListDialog with a fixed list of two ingredients wrapped in
 * ShoppingListDialogUiState.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.Composable
import okhttp3.internal.toImmutableList

private val shoppingListDialogContent1 = @Composable {
    // Both items pass 0 as their first argument, and the list is made immutable first.
    ShoppingListDialog(
        ingredients = ShoppingListDialogUiState(
            listOf(
                ShoppingListDialogUiState.Item(0, amount = "1 EL", label = "Salz"),
                ShoppingListDialogUiState.Item(0, amount = "100 g", label = "Tomatenmark")
            ).toImmutableList()
        )
    )
}
