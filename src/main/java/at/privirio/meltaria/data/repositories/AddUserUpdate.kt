/*
 * Holds one user and, when run is called, passes it to the repository's update.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.CurrentUser

class AddUserUpdate(
    private val impl: MyCookbookRepositoryImpl,
    private val user: CurrentUser
) {
    suspend fun run() {
        impl.update(user)
    }
}
