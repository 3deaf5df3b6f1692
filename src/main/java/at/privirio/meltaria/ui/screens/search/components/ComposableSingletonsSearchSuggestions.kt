package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.Composable

internal val suggestionsLambda1: @Composable () -> Unit = @Composable {
    // Only the first item passes an icon and the others omit it, so this covers entries both
    // with and without an image.
    SearchSuggestions(
        state = SearchSuggestionsUiState(
            items = listOf(
                SearchSuggestionsUiState.Item(
                    label = "Bester Health Score",
                    icon = "https://images.cookbook.example/sites/default/files/styles/50x50/public/blattsalat-haehnchenstreifen-4725.jpg",
                ),
                SearchSuggestionsUiState.Item(
                    label = "Schnell",
                ),
                SearchSuggestionsUiState.Item(
                    label = "Pasta",
                ),
                SearchSuggestionsUiState.Item(
                    label = "Vegetarisch",
                ),
            ),
        ),
    )
}
