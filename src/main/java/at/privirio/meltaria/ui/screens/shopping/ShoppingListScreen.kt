/*
 * Shows a shopping list built entirely from a ShoppingListUiState: an empty placeholder when there
 * is nothing to show, otherwise a button row above a lazily built list of entries. The screen
 * keeps no state of its own. Every user action leaves through the callback parameters, so nothing
 * on screen changes until the caller supplies a new state. Tapping an entry reports its id through
 * onDelete.
 */
package at.privirio.meltaria.ui.screens.shopping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListUiState
import at.privirio.meltaria.ui.screens.my.shopping.components.ShoppingListEmpty
import at.privirio.meltaria.ui.screens.my.shopping.components.ShoppingListItem
import at.privirio.meltaria.ui.screens.shopping.components.ShoppingListLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.toStringResource

@Composable
fun ShoppingListScreen(
    state: ShoppingListUiState = ShoppingListUiState(),
    onDelete: (id: Int) -> Unit = {},
    onDeleteAll: () -> Unit = {},
    onRevert: () -> Unit = {},
    onEmptyClickMore: () -> Unit = {},
) {
    ShoppingListLayout {
        // The placeholder needs both conditions. With no items but hasHistory true, the button row
        // still appears, so the revert button stays reachable after the list has been cleared.
        if (!state.hasHistory && state.items.isEmpty()) {
            // The placeholder fills the layout, and its own action is passed out through
            // onEmptyClickMore.
            ShoppingListEmpty(Modifier.fillMaxSize(), onEmptyClickMore)
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Revert is enabled only while hasHistory is true, independent of whether any
                // items remain.
                TextOnlyButton(
                    text = stringResource(R.string.shopping_list_button_revert),
                    icon = R.drawable.ic_reset,
                    enabled = state.hasHistory,
                    onClick = onRevert
                )

                // Delete-all is enabled only when at least one item exists, so it is greyed out on
                // a cleared list that still has history.
                TextOnlyButton(
                    text = stringResource(R.string.shopping_list_button_delete_all),
                    icon = R.drawable.icon_delete,
                    enabled = state.items.isNotEmpty(),
                    onClick = onDeleteAll
                )
            }

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {}
                // Entries are keyed by id, so ids must be unique within items, since LazyColumn
                // rejects duplicate keys. Keys also keep each row tied to its entry when others
                // are removed.
                items(state.items, key = { it.id }) { entry ->
                    Column(modifier = Modifier) {
                        // A tap on the row calls onDelete with that entry's id at once, with no
                        // confirmation at this level.
                        ShoppingListItem(
                            text = entry.label.display(),
                            onClick = { onDelete(entry.id) }
                        )

                        // A divider follows every entry, including the last one.
                        DividerLine(
                            modifier = Modifier.padding(
                                horizontal = 15.dp
                            )
                        )
                    }
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun ShoppingListScreenPreview() {
    MeltaRiaTheme(previewThemeColor) {
        // With hasHistory true and seven entries with ids 0 to 6, both buttons render enabled.
        ShoppingListScreen(
            state = ShoppingListUiState(
                hasHistory = true,
                items = listOf(
                    ShoppingListUiState.Entry("Tomaten".toStringResource(), 0),
                    ShoppingListUiState.Entry("1 kg Mehl".toStringResource(), 1),
                    ShoppingListUiState.Entry("1 l Milch".toStringResource(), 2),
                    ShoppingListUiState.Entry("1 Essig-Balsamicio".toStringResource(), 3),
                    ShoppingListUiState.Entry("Eier".toStringResource(), 4),
                    ShoppingListUiState.Entry("200g Butter".toStringResource(), 5),
                    ShoppingListUiState.Entry("3 Bananen".toStringResource(), 6),
                )
            )
        )
    }
}
