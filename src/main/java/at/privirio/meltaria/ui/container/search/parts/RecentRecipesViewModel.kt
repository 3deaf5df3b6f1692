/*
 * Maps the recent-recipes use case's teaser flow to list-row UI state, held as a StateFlow in the
 * view model's scope.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.usecase.recipe.GetRecentRecipesUseCase
import at.privirio.meltaria.mapping.toRecipeListItemUiState
import at.privirio.meltaria.ui.components.RecipeListItemUiState
import at.privirio.meltaria.ui.utils.stateInDefault

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class RecentRecipesViewModel @Inject constructor(
    getRecentRecipesUseCase: GetRecentRecipesUseCase
) : ViewModel() {
    /**
     * Each list is mapped element by element, keeping order and count; before the first emission
     * the state is an empty list.
     */
    val state: StateFlow<List<RecipeListItemUiState>> = getRecentRecipesUseCase.flow()
        .map { it.map(RecipeTeaser::toRecipeListItemUiState) }
        .stateInDefault(viewModelScope, emptyList())
}
