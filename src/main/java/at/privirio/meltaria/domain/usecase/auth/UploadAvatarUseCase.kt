/*
 * Returns UserRepository's avatar upload progress flow for a URI, turning any upstream exception
 * into one final Error item so collectors do not receive the throw.
 */
package at.privirio.meltaria.domain.usecase.auth

import android.net.Uri
import android.util.Log
import at.privirio.meltaria.domain.model.UploadProgress
import at.privirio.meltaria.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UploadAvatarUseCase @Inject constructor(
    private val repo: UserRepository
) {
    suspend operator fun invoke(
        uri: Uri
    ): Flow<UploadProgress> {
        return repo.uploadAvatar(uri)
            .catch { e ->
                Log.d("UploadAvatarUseCase", e.message ?: "Unknown message")
                // After this emit the flow completes; exceptions thrown by the collector itself
                // are not caught here.
                emit(UploadProgress(state = UploadProgress.State.Error))
            }
    }
}
