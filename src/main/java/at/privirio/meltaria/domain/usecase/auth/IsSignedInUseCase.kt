/*
 * Turns the current-user flow into a Boolean flow that is true whenever a user is present.
 */
package at.privirio.meltaria.domain.usecase.auth

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.map

@Singleton
class IsSignedInUseCase @Inject constructor(
    getCurrentUserUseCase: GetCurrentUserUseCase
) {
    private val flow = getCurrentUserUseCase.flow().map { it != null }

    operator fun invoke() = flow
}
