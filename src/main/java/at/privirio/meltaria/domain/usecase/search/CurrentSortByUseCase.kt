/*
 * Exposes the sort key of the current search query. It changes the sort by starting a fresh search
 * with the same query and the new key.
 */
package at.privirio.meltaria.domain.usecase.search

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class CurrentSortByUseCase @Inject constructor(private val currentSearchUseCase: CurrentSearchUseCase)
{
    val sortBy: Flow<String> = currentSearchUseCase.searchQuery.map { it.sortBy }

    suspend fun select(by: String) {
        val current = currentSearchUseCase.searchQuery.value
        // load resets paging, so the re-sorted results start again from page 0.
        currentSearchUseCase.load(current.copy(sortBy = by))
    }
}
