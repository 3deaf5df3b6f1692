/*
 * Holds the state for a recipe list screen: a title resource, the list rows and the load status,
 * all defaulting to an empty, idle screen.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.RecipeListItemUiState
import at.privirio.meltaria.ui.utils.StringResource

data class MyRecipesUiState(
    val title: StringResource = StringResource.Id(R.string.my_cookbook_title_all),
    val items: List<RecipeListItemUiState> = emptyList(),
    val loadingState: LoadingState = LoadingState.Idle,
)
