/*
 * Supplies Compose previews with one scaffold state per value, so an annotated preview renders
 * suggestions, recipes and filters, in that order.
 */
package at.privirio.meltaria.ui.screens.search

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class SearchRecipesScreenScaffoldPreviewStateProvider :
    PreviewParameterProvider<SearchRecipesScreenScaffoldUiState> {
    override val values = sequenceOf(
        SearchRecipesScreenScaffoldUiState.SUGGESTIONS,
        SearchRecipesScreenScaffoldUiState.RECIPES,
        SearchRecipesScreenScaffoldUiState.FILTERS
    )
}
