/*
 * Exposes the stored UserStore.Notifications as a Flow and sets the recipe-of-the-day flag.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.data.UserStore

import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    fun notifications(): Flow<UserStore.Notifications>

    suspend fun setRecipeOfTheDay(enabled: Boolean)
}
