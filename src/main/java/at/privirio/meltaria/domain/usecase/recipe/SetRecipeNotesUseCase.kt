/*
 * Saves a recipe's notes text and publishes progress on a state flow. Loading is set before the
 * repository call, and a false result sets Error and returns before successThenIdle can run.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.RecipeNotesRepository
import at.privirio.meltaria.ui.utils.successThenIdle
import at.privirio.meltaria.ui.utils.toStringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SetRecipeNotesUseCase @Inject constructor(
    private val repo: RecipeNotesRepository,
) {
    private val _state = MutableStateFlow<LoadingState>(LoadingState.Idle)

    val state: StateFlow<LoadingState> = _state.asStateFlow()

    suspend operator fun invoke(recipeId: Int, text: String) {
        _state.value = LoadingState.Loading
        val success = repo.setNotes(recipeId = recipeId, text = text)
        if (!success) {
            // Unlike the comment use cases, which call error(), this sets a fixed message
            // converted with toStringResource.
            _state.value = LoadingState.Error("Something went wrong".toStringResource())
            return
        }
        _state.successThenIdle()
    }
}
