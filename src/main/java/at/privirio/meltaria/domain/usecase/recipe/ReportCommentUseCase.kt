/*
 * Reports a comment through the repository and publishes progress on a read-only state flow. State
 * goes to loading first; a false result from report sets error and returns early, otherwise
 * successThenIdle runs.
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

class ReportCommentUseCase @Inject constructor(
    private val repo: RecipeCommentsRepository
) {
    /**
     * Starts at Idle and is shared by every invoke on this instance.
     */
    private val _state = MutableStateFlow<LoadingState>(LoadingState.Idle)

    val state: StateFlow<LoadingState> = _state.asStateFlow()

    suspend operator fun invoke(commentId: Int) {
        _state.loading()
        val success = repo.report(commentId)
        if (!success) {
            _state.error()
            return
        }
        _state.successThenIdle()
    }
}
