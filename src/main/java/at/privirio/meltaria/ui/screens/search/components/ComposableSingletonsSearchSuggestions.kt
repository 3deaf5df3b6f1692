package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.Composable

internal val suggestionsLambda1: @Composable () -> Unit = @Composable {
    // Only the first item passes an imageUrl and the others omit it, so this covers entries both
    // with and without an image.
    SearchSuggestions(
        uiState = SearchSuggestionsUiState(
            items = listOf(
                SearchSuggestionsUiState.Item(
                    text = "Bester Health Score",
                    imageUrl = "https://images.cookbook.example/sites/default/files/styles/50x50/public/blattsalat-haehnchenstreifen-4725.jpg",
                ),
                SearchSuggestionsUiState.Item(
                    text = "Schnell",
                ),
                SearchSuggestionsUiState.Item(
                    text = "Pasta",
                ),
                SearchSuggestionsUiState.Item(
                    text = "Vegetarisch",
                ),
            ),
        ),
    )
}
