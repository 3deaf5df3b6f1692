/*
 * Wraps HomeRepository in a singleton: invoke reads the home UserInterface once, watch returns its
 * Flow, and update forwards the refresh call.
 */
package at.privirio.meltaria.domain.usecase

import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.domain.repository.HomeRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class GetHomeUiUseCase @Inject constructor(
    private val repository: HomeRepository
) {
    suspend operator fun invoke(): UserInterface {
        return repository.getHome()
    }

    fun watch(): Flow<UserInterface> = repository.home()

    suspend fun update() {
        repository.update()
    }
}
