package at.privirio.meltaria.ui.container.search.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

import at.privirio.meltaria.ui.screens.search.components.CollectionsPage

/**
 * Composable container for displaying recipe collections overview, connecting the UI with the view model.
 *
 * @param onClick Callback invoked with the id when a recipe collection is clicked.
 * @param model The view model providing the UI state.
 */
@Composable
fun RecipeCollectionsContainer(
    onClick: (Int) -> Unit,
    model: CollectionsOverviewViewModel = hiltViewModel()
) {
    // collectAsState starts from the StateFlow's current value and recomposes CollectionsPage with
    // each new list, so the page can render with no sections before the use case first emits.
    CollectionsPage(
        sections = model.sections.collectAsState().value,
        onClick = onClick,
    )
}
