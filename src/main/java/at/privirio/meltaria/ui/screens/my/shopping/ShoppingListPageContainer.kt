package at.privirio.meltaria.ui.screens.my.shopping

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun ShoppingListPageContainer(
    model: ShoppingListViewModel = hiltViewModel(),
    onEmptyClickMore: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // Collecting state recomposes the page on each new value; delete and undo actions go to
        // the model, onEmptyClickMore passes straight through.
        ShoppingListPage(
            state = model.state.collectAsState().value,
            onEntryDelete = { id -> model.deleteEntry(id) },
            onDeleteAll = { model.deleteAll() },
            onUndoDeleteAll = { model.revert() },
            onEmptyClickMore = onEmptyClickMore
        )
    }
}
