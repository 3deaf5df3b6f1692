/*
 * Starts the user's repository update in a new coroutine of the given scope, so launchIn returns
 * without waiting for it.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.CurrentUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserUpdateLauncher(
    private val impl: MyCookbookRepositoryImpl,
    private val user: CurrentUser
) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            impl.update(user)
        }
    }
}
