/*
 * Immutable snapshot of a recipe collection screen; every field has an empty or Idle default, so a
 * freshly created state renders blank.
 */
package at.privirio.meltaria.ui.screens.search

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser

data class CollectionScreenUiState(
    val title: String = "",
    val kicker: String = "",
    val expert: String = "",
    val expertAvatarSrc: String = "",
    val recipes: List<RecipeTeaser> = emptyList(),
    val favoriteRecipeIds: List<Int> = emptyList(),
    val loadingState: LoadingState = LoadingState.Idle,
)
