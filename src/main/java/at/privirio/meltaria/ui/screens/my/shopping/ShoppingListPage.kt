/*
 * Renders the shopping list screen from a ShoppingListUiState and reports every user action
 * through callbacks, so the caller owns all state changes. With no history and no items it shows
 * an empty placeholder whose "more" action goes to onEmptyClickMore. Otherwise a row with revert
 * and delete-all buttons sits above a scrolling list of items, and tapping an item passes its id
 * to onDelete.
 */
package at.privirio.meltaria.ui.screens.my.shopping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.screens.my.shopping.components.ShoppingListEmpty
import at.privirio.meltaria.ui.screens.my.shopping.components.ShoppingListItem
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ShoppingListPage(
    state: ShoppingListUiState = ShoppingListUiState(),
    onDelete: (Int) -> Unit = {},
    onDeleteAll: () -> Unit = {},
    onRevert: () -> Unit = {},
    onEmptyClickMore: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both checks are needed, because a list emptied by deletes can still be reverted. For
        // example, with hasHistory true and no items, the toolbar stays visible with revert
        // enabled, delete-all disabled and the list empty.
        if (!state.hasHistory && state.items.isEmpty()) {
            ShoppingListEmpty(
                modifier = Modifier.fillMaxSize(),
                onClickMore = onEmptyClickMore
            )
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {

                // Revert Button
                TextOnlyButton(
                    text = stringResource(R.string.shopping_list_button_revert),
                    enabled = state.hasHistory,
                    icon = R.drawable.ic_reset,
                    onClick = onRevert
                )

                // Delete all Button
                TextOnlyButton(
                    text = stringResource(R.string.shopping_list_button_delete_all),
                    enabled = state.items.isNotEmpty(),
                    icon = R.drawable.icon_delete,
                    onClick = onDeleteAll
                )
            }

            // Shopping List
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The top gap is its own unkeyed list item, so it scrolls away with the rows
                // instead of staying fixed above them.
                item {
                    Spacer(Modifier.height(5.dp))
                }

                // Rows are keyed by id, so ids must be unique within state.items, since Compose
                // rejects duplicate keys. This keeps each row's state tied to its item when others
                // are removed.
                items(
                    items = state.items,
                    key = { it.id }
                ) { item ->
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The callback receives the item's id, not its position, so it stays
                        // correct however the list is reordered.
                        ShoppingListItem(
                            text = item.label.display(),
                            onClick = { onDelete(item.id) },
                        )
                        // Every row, including the last, ends with an inset divider.
                        DividerLine(modifier = Modifier.padding(horizontal = 15.dp))
                    }

                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun ShoppingListPagePreview() {
    // Uses the default empty state, so the preview shows the empty placeholder.
    MeltaRiaTheme(previewThemeColor) {
        ShoppingListPage()
    }
}
