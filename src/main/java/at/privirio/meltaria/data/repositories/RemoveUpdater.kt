/*
 * Runs the repository's update for the user captured at construction, suspending until that update
 * returns.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.CurrentUser
import kotlinx.coroutines.CoroutineScope

/**
 * Triggers a server sync after a removal.
 */
internal class RemoveUpdater(
    private val repository: MyCookbookRepositoryImpl,
    private val user: CurrentUser,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.update(user)
    }
}
