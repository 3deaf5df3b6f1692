/*
 * Adds or removes a recipe in the cookbook while ids streams the stored recipe ids. Both
 * operations run through execute, which shares one public state flow.
 */
package at.privirio.meltaria.domain.usecase.cookbook

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.MyCookbookRepository
import at.privirio.meltaria.ui.utils.successThenIdle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MyCookbookUseCase @Inject constructor(
    private val repo: MyCookbookRepository
) {
    val ids: Flow<List<Int>> = repo.recipeIds()
    val state: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Idle)

    suspend fun add(recipeId: Int) = execute { repo.add(recipeId) }
    suspend fun remove(recipeId: Int) = execute { repo.remove(recipeId) }

    private suspend fun execute(op: suspend () -> Boolean) {
        // Ignore the call while another operation is still running
        if (state.value == LoadingState.Loading) return
        state.value = LoadingState.Loading
        if (!op()) {
            state.value = LoadingState.Error()
            return
        }
        // The cookbook and its overview are refreshed only after op returns true; a false result
        // ends at Error without a refresh.
        repo.update()
        repo.updateOverview()
        state.successThenIdle()
    }
}
