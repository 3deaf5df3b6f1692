package at.privirio.meltaria.ui.screens.my.shopping

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun ShoppingListPageContainer(
    viewModel: ShoppingListViewModel = hiltViewModel(),
    onAddClick: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // Collecting state recomposes the page on each new value; delete and undo actions go to
        // the view model, onAddClick passes straight through.
        ShoppingListPage(
            state = viewModel.state.collectAsState().value,
            onDelete = { id -> viewModel.deleteEntry(id) },
            onDeleteAll = { viewModel.deleteAll() },
            onRevert = { viewModel.revert() },
            onEmptyClickMore = onAddClick
        )
    }
}
