/*
 * Supplies the shopping list screen with the view model from hiltViewModel() by default, and
 * renders it as the content of AuthRequiredContainer inside a full-size Box. State flows down from
 * viewModel.state, and user actions flow back up through method references.
 */
package at.privirio.meltaria.ui.screens.shopping

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.ui.container.auth.AuthRequiredContainer
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel

@Composable
fun ShoppingListScreenContainer(
    viewModel: ShoppingListViewModel = hiltViewModel(),
    onEmptyClickMore: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The empty blocker lambda leaves this full-size Box blank whenever that
        // branch is shown.
        AuthRequiredContainer(
            blocker = { },
        ) {
            // Reading .value from collectAsState recomposes the screen on each new state, while
            // delete, delete-all and revert go straight to the view model.
            ShoppingListScreen(
                state = viewModel.state.collectAsState().value,
                onDelete = viewModel::deleteEntry,
                onDeleteAll = viewModel::deleteAll,
                onRevert = viewModel::revert,
                onEmptyClickMore = onEmptyClickMore,
            )
        }
    }
}
