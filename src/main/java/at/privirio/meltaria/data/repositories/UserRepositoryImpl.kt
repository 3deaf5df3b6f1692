/*
 * Keeps the signed-in user and their subscriptions in a local cache under the fixed keys
 * "current-user" and "current-subscriptions", and exposes both as flows. The two flow methods each
 * watch the stored token and call the server once per distinct token. They then write the result
 * to the cache or delete the entry, while the same channel forwards every cache change to the
 * collector. Profile update, avatar upload and account deletion act with the cached user's token.
 * They then refresh the cache, or clear the token so that active flows drop their cached entries.
 */
package at.privirio.meltaria.data.repositories

import android.net.Uri
import android.util.Log

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.data.ImageManager
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.UploadProgress
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.mapping.toSubscription

import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.checkToken
import de.meltaria.network.uploadAvatar
import de.meltaria.network.requests.ProfileUpdateRequest

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn

@Suppress("EXPERIMENTAL_API_USAGE")
class UserRepositoryImpl @Inject constructor(
    private val userStore: MeltaRiaUserStore,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val dispatchers: DispatcherProvider,
    private val crashlytics: Crashlytics,
    private val imageManager: ImageManager
) : UserRepository {

    override suspend fun setCurrentUserToken(token: String) {
        userStore.setUserToken(token)
    }

    /**
     * Two loops run in one channel: a launched child checks the token and updates the cache, while
     * the outer loop sends cache changes on. Because of collectLatest, a new token cancels a check
     * still running for the previous one. A failed check is only reported and leaves the cache as
     * it was.
     */
    override fun currentUser(): Flow<CurrentUser?> = channelFlow<CurrentUser?> {
        launch {
            userStore.state
                .distinctUntilChangedBy { it.token }
                .collectLatest { state ->
                    try {
                        val valid = apiProvider.get().checkToken(state.token)

                        if (valid) {
                            updateCurrentUser(state.token)
                        } else {
                            // the server rejected the stored token, so log the user out. An empty
                            // token is left alone: writing it could undo a sign-in stored meanwhile.
                            if (state.token.isNotEmpty()) userStore.setUserToken("")
                            updateCurrentUser("")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        crashlytics.reportHandledException(e)
                    }

                }
        }

        // Any write to "current-user" reaches collectors here, including writes from updateProfile
        // and uploadAvatar, not only those caused by token changes.
        cache.watch("current-user", CurrentUser::class.java).collectLatest {
            send(it)
        }
    }.flowOn(dispatchers.io)

    /**
     * An empty token deletes the cached user. Otherwise the user info is fetched and stored, with
     * missing optional fields set to empty strings, so a null picture gives avatar "". Any failure
     * deletes the entry rather than keeping a stale user.
     */
    private suspend fun updateCurrentUser(token: String) = withContext(dispatchers.io) {
        if (token == "") {
            cache.delete("current-user")
            return@withContext
        }
        try {
            val info = apiProvider.get().getUserInfo(authToken = token)
            val avatarUrl = info.picture?.url
            Log.d("UserRepository", "Avatar-Url: $avatarUrl")
            val user = CurrentUser(
                info.id,
                token,
                info.name ?: "",
                info.firstname ?: "",
                info.lastname ?: "",
                info.mail ?: "",
                avatarUrl ?: ""
            )
            cache.put("current-user", user)
        } catch (e: Exception) {
            cache.delete("current-user")
            crashlytics.reportHandledException(e)
        }
    }

    /**
     * A one-time read with no server call; it is null when no user is cached, and uploadAvatar and
     * delete take the token from it.
     */
    override suspend fun getCurrentUser() = cache.get("current-user", CurrentUser::class.java)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun currentSubscriptions(): Flow<CurrentSubscriptions> = channelFlow {
        launch {
            userStore.state
                .distinctUntilChangedBy { it.token }
                .collectLatest { state ->
                    try{
                        if (state.token.length > 0) {
                            val response = apiProvider.get().getUserSubscriptions(state.token)

                            // Entries that toSubscription maps to null are dropped rather than
                            // failing the whole list.
                            val subs = response.subscriptions
                                .mapNotNull { it.toSubscription() }

                            cache.put(
                                "current-subscriptions",
                                CurrentSubscriptions(
                                    subs
                                )
                            )
                        } else {
                            cache.delete("current-subscriptions")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        crashlytics.reportHandledException(e)
                    }
                }
        }

        // Equal consecutive values are skipped, and an absent entry is sent as an empty
        // CurrentSubscriptions, so collectors never receive null.
        cache.watch("current-subscriptions", CurrentSubscriptions::class.java)
            .distinctUntilChanged()
            .collectLatest { subs ->
                send(subs ?: CurrentSubscriptions())
            }
    }.flowOn(dispatchers.io)

    /**
     * Returns true only when the server reports success, and only then is the cache overwritten
     * with the caller's user object as given. Both a rejection and an exception return false and
     * leave the cache untouched.
     */
    override suspend fun updateProfile(user: CurrentUser) = withContext(dispatchers.io) {
        try {
            val api = apiProvider.get()
            val response = api.updateUserInfo(
                user.token,
                ProfileUpdateRequest(user.username, user.firstName, user.lastName)
            )

            if (!response.success) {
                return@withContext false
            }

            cache.put("current-user", user)

            return@withContext true
        } catch (e: Exception) {
            crashlytics.reportHandledException(e)

            return@withContext false
        }
    }

    /**
     * Progress runs as follows: an initial UploadProgress(), then 10 before preprocessing, then
     * server progress raised to at least 10 (a callback value of 3 is sent as 10), then 100 with
     * Success once the user is refreshed. A missing or blank token sends Error and closes at once.
     */
    override suspend fun uploadAvatar(uri: Uri): Flow<UploadProgress> = callbackFlow {
        trySend(UploadProgress())
        val token = getCurrentUser()?.token
        if (token.isNullOrBlank()) {
            trySend(UploadProgress(state = UploadProgress.State.Error))
            close()
            return@callbackFlow
        }

        try {
            Log.d("UserRepo", "Before io")
            withContext(dispatchers.io) {
                Log.d("UserRepo", "open streaming")
                trySend(UploadProgress(10))
                imageManager.preprocess(uri).use { inputStream ->
                    Log.d("UserRepo", "use streaming")
                    if (inputStream == null) {
                        Log.d("UserRepo", "inputStream was null")
                        trySend(UploadProgress(state = UploadProgress.State.Error))
                        // This leaves only withContext; execution goes on to awaitClose, so the
                        // flow stays open after the Error value.
                        return@withContext
                    }
                    apiProvider.get().uploadAvatar(token, inputStream) {
                        Log.d("UserRepo", "On Progress $it")
                        trySend(
                            UploadProgress(it.coerceAtLeast(10))
                        )
                    }
                    Log.d("UserRepo", "Upload finished")
                    // Refetches the user so that the new avatar URL is cached and reaches
                    // currentUser collectors.
                    updateCurrentUser(token)
                    Log.d("UserRepo", "Update user finished")

                    trySend(UploadProgress(100, UploadProgress.State.Success))
                }
            }
        } catch (e: Exception) {
            Log.d("UserRepo", "EXCEPTION")

            trySend(UploadProgress(state = UploadProgress.State.Error))
        }

        // Suspends until the collector cancels; apart from the early blank-token return, the
        // channel is not closed here, so the flow ends only when collection stops.
        awaitClose { Log.d("UserRepo", "Close") }
    }

    /**
     * Returns false when no user is cached, when the server rejects the request or when a call
     * throws. On success it clears the stored token, and an active currentUser collector then
     * deletes the cached user through updateCurrentUser(""), unless the token check throws.
     */
    override suspend fun delete(): Boolean = withContext(dispatchers.io) {
        val user = getCurrentUser() ?: return@withContext false

        try {
            val api = apiProvider.get()
            val response = api.deleteUser(user.token)

            if (!response.success) {
                return@withContext false
            }

            setCurrentUserToken("")

            return@withContext response.success
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)

            return@withContext false
        }
    }
}
