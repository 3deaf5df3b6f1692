package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.Composable
import okhttp3.internal.toImmutableList

private val shoppingListDialogContent1 = @Composable {
    // Quantities are free text that includes the unit, such as "100 g"; the list goes through
    // toImmutableList.
    ShoppingListDialog(
        uiState = ShoppingListDialogUiState(
            listOf(
                ShoppingListDialogUiState.Item(0, quantity = "1 EL", name = "Salz"),
                ShoppingListDialogUiState.Item(0, quantity = "100 g", name = "Tomatenmark")
            ).toImmutableList()
        )
    )
}
