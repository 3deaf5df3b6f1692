/*
 * Holds the search screen state: list rows, sort option labels with the index of the selected
 * label, and the load status.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.RecipeListItemUiState

data class MySearchUiState(
    val items: List<RecipeListItemUiState> = emptyList(),
    val selectedSortOption: Int = 0,
    val sortOptions: List<String> = emptyList(),
    val loadingState: LoadingState = LoadingState.Idle,
)
