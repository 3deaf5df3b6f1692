/*
 * Posts a comment for a recipe and publishes progress on a state flow shared by all calls on this
 * instance. Loading is set first; a false result from the repository sets error and returns,
 * otherwise successThenIdle runs.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.RecipeCommentsRepository
import at.privirio.meltaria.ui.utils.error
import at.privirio.meltaria.ui.utils.loading
import at.privirio.meltaria.ui.utils.successThenIdle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubmitCommentUseCase @Inject constructor(
    private val repo: RecipeCommentsRepository
) {
    private val _state = MutableStateFlow<LoadingState>(LoadingState.Idle)

    val state: StateFlow<LoadingState> = _state.asStateFlow()

    /**
     * A call without parentCommentId sends 0 as commentParentId.
     */
    suspend operator fun invoke(comment: String, recipeId: Int, parentCommentId: Int = 0) {
        _state.loading()
        val success = repo.add(
            recipeId = recipeId,
            comment = comment,
            commentParentId = parentCommentId
        )
        if (!success) {
            _state.error()
            return
        }
        _state.successThenIdle()
    }
}
