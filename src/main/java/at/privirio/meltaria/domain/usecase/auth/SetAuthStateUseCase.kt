/*
 * Writes the given token through the repository as the current user token; unset passes an empty
 * token to the same setter.
 */
package at.privirio.meltaria.domain.usecase.auth

import at.privirio.meltaria.domain.repository.UserRepository

import javax.inject.Inject

class SetAuthStateUseCase @Inject constructor(
    private val repo: UserRepository
) {
    suspend operator fun invoke(token: String) {
        repo.setCurrentUserToken(token)
    }

    suspend fun unset() {
        repo.setCurrentUserToken("")
    }
}
