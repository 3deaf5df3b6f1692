package at.privirio.meltaria.domain.usecase.auth

import at.privirio.meltaria.domain.repository.UserRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetCurrentUserUseCase @Inject constructor(
    repository: UserRepository
) {
    /**
     * no combination needed -> intern flow is NOT cached!
     */
    private val intern = repository.currentUser()

    /**
     * Every call returns the one flow taken from the repository at construction.
     */
    fun flow() = intern
}
