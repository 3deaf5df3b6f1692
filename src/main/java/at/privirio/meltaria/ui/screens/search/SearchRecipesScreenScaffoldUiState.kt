/*
 * Selects which of three contents the search scaffold shows at once.
 */
package at.privirio.meltaria.ui.screens.search

enum class SearchRecipesScreenScaffoldUiState {
    RECIPES,
    SUGGESTIONS,
    FILTERS
}
