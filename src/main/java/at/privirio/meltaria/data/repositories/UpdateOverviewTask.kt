/*
 * Delegates to the repository's updateOverview when invoked, suspending until that call finishes.
 */
package at.privirio.meltaria.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Updates the cookbook overview.
 */
internal class UpdateOverviewTask(
    private val repository: MyCookbookRepositoryImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.updateOverview()
    }
}
