/*
 * Serves the home screen's server-driven UI from a cache entry under the key "sdui:(home)",
 * fetching from the API only when that entry is missing or when update() is called. Both fetch
 * paths go through touch(), which writes to the same key that home() watches.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.domain.repository.HomeRepository
import at.privirio.meltaria.mapping.toUserInterface

import de.meltaria.database.MeltaRiaCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val dispatcher: DispatcherProvider,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics,
) : HomeRepository {

    override suspend fun update() {
        // The fetched UI is discarded here, and touch() catches Exception, so update() does not
        // throw for a failed fetch.
        this.touch()
    }

    override fun home(): Flow<UserInterface> = cache
        .watch("sdui:(home)", UserInterface::class.java)
        .filterNotNull()

    override suspend fun getHome(): UserInterface = withContext(dispatcher.io) {
        // On a cache miss this blocks on a network fetch.
        cache.get("sdui:(home)", UserInterface::class.java) ?: this@HomeRepositoryImpl.touch()
    }

    // Loads the home screen from the API and caches it; falls back to an empty UI on failure.
    private suspend fun touch() = withContext(dispatcher.io) {
        try {
            val api = apiProvider.get()
            val response = api.getHome()
            val ui = response.toUserInterface()
            cache.put("sdui:(home)", ui)
            ui
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            // This fallback is returned but not cached, so the next getHome() fetches again.
            UserInterface()
        }
    }
}
