/*
 * Pairs the repository's flow of cookbook entries for one category with a loading state for
 * refreshing that category. Callers collect flow(categoryId) for the data and call
 * update(categoryId) to refresh it. The state goes to Loading, then to Error if the repository
 * reports failure, otherwise to successThenIdle.
 */
package at.privirio.meltaria.domain.usecase.cookbook

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.cookbook.CookbookByCategoryResult
import at.privirio.meltaria.domain.repository.MyCookbookRepository
import at.privirio.meltaria.ui.utils.successThenIdle
import at.privirio.meltaria.ui.utils.toStringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyCookbookByCategoryUseCase @Inject constructor(
    private val repo: MyCookbookRepository
) {
    private val _state = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val state: StateFlow<LoadingState> = _state.asStateFlow()

    fun flow(categoryId: String): Flow<CookbookByCategoryResult> =
        repo.byCategory(categoryId)

    suspend fun update(categoryId: String) {
        _state.value = LoadingState.Loading
        // A false return is the only failure that is handled; an exception from updateByCategory
        // propagates and leaves the state at Loading.
        if (!repo.updateByCategory(categoryId)) {
            _state.value = LoadingState.Error("Something went wrong".toStringResource())
        } else {
            _state.successThenIdle()
        }
    }
}
