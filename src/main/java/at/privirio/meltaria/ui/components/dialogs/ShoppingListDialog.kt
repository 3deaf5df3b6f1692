/*
 * Shows a dialog that lists ingredients as checkboxes and passes the ids of the checked ones to a
 * callback when the user submits. ShoppingListDialog keeps the selection in a remembered state
 * list inside the BasicDialog content. Each CheckboxControl reads and edits that list, and the
 * submit button reads it to decide whether it is enabled and what it sends. A preview renders the
 * dialog with three sample items under a theme.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.form.CheckboxControl
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ShoppingListDialog(
    ingredients: ShoppingListDialogUiState,
    onDismissRequest: () -> Unit = {},
    onSubmit: (List<Int>) -> Unit = {},
) {
    BasicDialog(onDismissRequest) {
        // A snapshot state list makes the checkbox and button reads recompose after add or remove.
        // Because it is remembered inside the dialog content, it keeps its contents across
        // recompositions but starts empty whenever that content enters composition.
        val selectedIngredients = remember { mutableStateListOf<Int>() }

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 0.dp)
        ) {
            HeadlineText(
                text = stringResource(R.string.dialog_shopping_list_headline),
                size = HeadlineSize.H5
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The fixed 366.dp height with vertical scrolling keeps the button in place for any
            // number of items; longer lists scroll within this area.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(366.dp)
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
            ) {
                // A row is shown as checked when its ingredientId is in the selection, so items
                // sharing an id toggle together. Each row's text joins amount and label with a
                // space, e.g. "225 g Cherry Tomaten".
                ingredients.items.forEach { dialogShoppingListItem: ShoppingListDialogUiState.Item ->
                    CheckboxControl(
                        checked = selectedIngredients.contains(dialogShoppingListItem.ingredientId),
                        text = "${dialogShoppingListItem.amount} ${dialogShoppingListItem.label}",
                        onChange = { isChecked ->
                            if (isChecked) {
                                selectedIngredients.add(dialogShoppingListItem.ingredientId)
                            } else {
                                // remove drops only the first matching id, which is the single
                                // entry added for this row.
                                selectedIngredients.remove(dialogShoppingListItem.ingredientId)
                            }
                        }
                    )
                }
                // The trailing spacer leaves 30.dp below the last row inside the scroll area.
                Spacer(modifier = Modifier.height(30.dp))
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The button is enabled only while at least one id is selected, so it never calls
            // onSubmit with an empty list. The ids are passed in the order they were checked:
            // checking ids 3 then 1 submits [3, 1].
            PrimaryButton(
                text = stringResource(R.string.dialog_shopping_list_submit),
                icon = R.drawable.ic_receipt,
                enabled = selectedIngredients.isNotEmpty(),
                onClick = {
                    onSubmit(selectedIngredients)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@PreviewFullScreen
@Composable
private fun ShoppingListDialogPreview() {
    MeltaRiaTheme(MeltaRiaColors.weightLoss) {
        // The sample items have ids 1 to 3, with amounts and labels in the same form the dialog
        // joins for each row.
        ShoppingListDialog(
            ShoppingListDialogUiState(
                items = listOf(
                    ShoppingListDialogUiState.Item(
                        ingredientId = 1,
                        amount = "225 g",
                        label = "Cherry Tomaten",
                    ),
                    ShoppingListDialogUiState.Item(
                        ingredientId = 2,
                        amount = "350 g",
                        label = "Kartoffeln",
                    ),
                    ShoppingListDialogUiState.Item(
                        ingredientId = 3,
                        amount = "950 g",
                        label = "Spaghetti",
                    ),
                )
            )
        )
    }
}
