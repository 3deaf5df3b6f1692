/*
 * Serves cookbook search: flow(query) returns the repository's results, while update(query,
 * sortBy) asks the repository to refresh them and reports progress in loadingState. Both default
 * to an empty query, and a null sortBy is passed through unchanged.
 */
package at.privirio.meltaria.domain.usecase.cookbook

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult
import at.privirio.meltaria.domain.repository.MyCookbookRepository
import at.privirio.meltaria.ui.utils.toStringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyCookbookSearchUseCase @Inject constructor(
    private val repo: MyCookbookRepository
) {
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    fun flow(query: String = ""): Flow<CookbookSearchResult> = repo.search(query)
    suspend fun update(query: String = "", sortBy: String? = null) {
        _loadingState.value = LoadingState.Loading
        // Success is set directly rather than through successThenIdle, so it remains until the
        // next update call.
        _loadingState.value =
            if (repo.updateSearch(query, sortBy)) LoadingState.Success
            else LoadingState.Error("Something went wrong".toStringResource())
    }
}
