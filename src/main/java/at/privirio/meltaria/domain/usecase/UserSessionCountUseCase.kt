/*
 * Exposes the stored user session count as a flow of Int, and raises it by delegating the
 * increment to the user store.
 */
package at.privirio.meltaria.domain.usecase

import at.privirio.meltaria.data.MeltaRiaUserStore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserSessionCountUseCase @Inject constructor(
    private val store: MeltaRiaUserStore
) {

    fun flow(): Flow<Int> = store.state.map { it.userSessionCount }

    suspend fun increment() {
        store.sessionCountIncrement()
    }
}
