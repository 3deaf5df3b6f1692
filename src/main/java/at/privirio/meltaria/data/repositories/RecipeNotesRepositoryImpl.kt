/*
 * Serves one recipe's notes for the signed-in user by combining a local cache with the remote API.
 * notes() follows the current user, starts a server fetch that writes into the cache, and emits
 * whatever the cache holds for that user and recipe. Fetched text reaches callers only through the
 * cache. setNotes() saves to the server first and writes the same cache key only when the server
 * reports success.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.repository.RecipeNotesRepository
import at.privirio.meltaria.domain.repository.UserRepository
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.requests.RecipeAddNotesRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class RecipeNotesRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val dispatchers: DispatcherProvider,
    private val crashlytics: Crashlytics
) : RecipeNotesRepository {

    /**
     * Emits again only when the token changes, so user updates that keep the same token do not
     * restart the notes stream.
     */
    private val userFlow = userRepository.currentUser().distinctUntilChangedBy { it?.token }.flowOn(dispatchers.io)

    /**
     * Cache entries hold this type, so put and watch must use this same class.
     */
    data class RecipeNotesWrapper(val text: String)

    /**
     * Null notes yield an empty string; a failure is reported, never rethrown, and yields null.
     */
    private suspend fun fetchNotes(token: String, recipeId: Int): String? = withContext(dispatchers.io) {
        try {
            apiProvider.get().getRecipeNotes(token, recipeId).notes ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            null
        }
    }

    override fun notes(recipeId: Int) : Flow<String> = channelFlow {
        // Collectors get an empty string at once, before any user or cache value arrives.
        send("")

        // When the user changes, collectLatest cancels the previous user's cache watch.
        userFlow.collectLatest { user ->
            if (user == null) {
                send("")
            } else {
                val key = CacheKeys.recipeNotes(user.email, recipeId)

                // Refresh the cached notes from the server while emitting whatever the cache holds
                launch {
                    // A failed fetch returns null and leaves the cache untouched, so the cached
                    // text keeps being shown.
                    val notes = fetchNotes(user.token, recipeId) ?: return@launch
                    cache.put(key, RecipeNotesWrapper(notes))
                }

                cache.watch(key, RecipeNotesWrapper::class.java).collectLatest { cached ->
                    send(cached?.text ?: "")
                }
            }
        }
    }.flowOn(dispatchers.io)

    override suspend fun setNotes(recipeId: Int, text: String) = withContext(dispatchers.io) {
        // With no signed-in user, this returns false without any network call.
        val user = userRepository.getCurrentUser() ?: return@withContext false
        val result = try {
            val response = apiProvider
                .get()
                .setRecipeNotes(user.token, RecipeAddNotesRequest(recipeId, text))
            response.success
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            false
        }

        // A failed or rejected save leaves the cache as it was.
        if (result) {
            cache.put(CacheKeys.recipeNotes(user.email, recipeId), RecipeNotesWrapper(text))
        }
        return@withContext result
    }
}
