/*
 * Bridges the user store to the notifications interface: reads come from the store's state flow,
 * and the single write goes straight back to the store.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.domain.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationsRepositoryImpl @Inject constructor(
    private val userStore: MeltaRiaUserStore
) : NotificationsRepository {
    override fun notifications(): Flow<UserStore.Notifications> {
        // Emits the notifications part of every store state, even when only other fields changed.
        return userStore.state.map {
            it.notifications
        }
    }

    override suspend fun setRecipeOfTheDay(enabled: Boolean) {
        userStore.notificationRecipeOfTheDay(enabled)
    }
}
