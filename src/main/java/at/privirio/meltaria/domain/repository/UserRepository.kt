/*
 * Declares the current user and subscriptions: storing a token, watching or reading a user that
 * may be null, uploading an avatar with progress, updating the profile, and deleting.
 */
package at.privirio.meltaria.domain.repository

import android.net.Uri

import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.UploadProgress

import kotlinx.coroutines.flow.Flow

interface UserRepository {

    suspend fun setCurrentUserToken(token: String)

    fun currentUser(): Flow<CurrentUser?>

    suspend fun getCurrentUser(): CurrentUser?

    fun currentSubscriptions(): Flow<CurrentSubscriptions>

    /**
     * Being both suspend and returning a Flow, the call must be made in a coroutine before its
     * progress can be collected.
     */
    suspend fun uploadAvatar(uri: Uri): Flow<UploadProgress>

    suspend fun updateProfile(user: CurrentUser): Boolean

    suspend fun delete(): Boolean
}
