/*
 * Serves app settings and top-search entries from a local cache that is refreshed from a remote
 * API. One private fetch writes both the "settings" and "top-search" keys, so any settings refresh
 * also updates the top-search flow. Callers either watch these keys as flows or read settings
 * once, fetching only when the cache has no entry.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.domain.model.search.TopSearch
import at.privirio.meltaria.domain.repository.SettingsRepository
import at.privirio.meltaria.mapping.toModel
import de.meltaria.database.MeltaRiaCache
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class SettingsRepositoryImpl @Inject constructor(
    private val dispatcher: DispatcherProvider,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics
): SettingsRepository {

    override suspend fun update() {
        touchSettings()
    }

    /**
     * Starts a background refresh while emitting each non-null cached value, so fresh API data
     * reaches collectors only through the cache watch.
     */
    override fun settings(): Flow<Settings> = channelFlow {
        launch(dispatcher.io) {
            update()
        }

        cache.watch("settings", Settings::class.java)
            .filterNotNull()
            .collectLatest {
                send(it)
            }
    }

    /**
     * A cache hit skips the network; on a miss the fetched settings, or defaults after a failure,
     * are returned.
     */
    override suspend fun getSettings(): Settings = withContext(dispatcher.io) {
        cache.get("settings", Settings::class.java) ?: touchSettings()
    }

    // Fetches settings from the API and caches them; falls back to default settings on failure.
    private suspend fun touchSettings(): Settings = withContext(dispatcher.io) {
        try {
            val response = apiProvider.get().getSettings()
            val settings = response.toModel()

            cache.put("settings", settings)

            cache.put(
                key = "top-search",
                data = TopSearch(items = response.topSearch.map { item -> item.toModel() })
            )

            settings
        } catch (e: Exception) {
            crashlytics.reportHandledException(e)
            // Defaults are not written to the cache, so settings() collectors receive nothing new
            // from a failed refresh.
            Settings()
        }
    }

    /**
     * A missing entry maps to an empty TopSearch(), so this flow emits without waiting for a fetch
     * and never starts one itself.
     */
    override fun topSearch(): Flow<TopSearch> = cache.watch("top-search", TopSearch::class.java).map { list ->
        list ?: TopSearch()
    }
}
