/*
 * Submits one rating through the repository and publishes progress on a shared state flow, which
 * observers can read while invoke runs.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.RecipeRatingRepository
import at.privirio.meltaria.ui.utils.successThenIdle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class SubmitRecipeRatingUseCase @Inject constructor(private val repo: RecipeRatingRepository) {

    val state: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Idle)

    suspend operator fun invoke(recipeId: Int, rating: Int) {
        state.value = LoadingState.Loading
        repo.addRating(recipeId, rating).let { success ->
            if (!success) {
                // Returning here skips successThenIdle, so after a failure the state stays at
                // Error until the next call sets Loading again.
                state.value = LoadingState.Error()
                return
            }
        }
        state.successThenIdle()
    }
}
