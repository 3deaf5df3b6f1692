package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import at.privirio.meltaria.ui.container.search.SearchFormViewModel
import at.privirio.meltaria.ui.screens.search.components.SearchSuggestions

/**
 * Shows the suggestions of the search form: the live suggestions for the typed text, or the top
 * searches while there are none. A click passes the row's index on, which the form model resolves
 * against the same list.
 */
@Composable
fun SearchSuggestionsContainer(
    model: SearchFormViewModel,
    onSelectSuggestion: (Int) -> Unit,
) {
    val suggestions by model.suggestionsUiState

    SearchSuggestions(
        onClick = onSelectSuggestion,
        state = suggestions
    )
}
