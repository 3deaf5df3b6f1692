package at.privirio.meltaria.data

import de.meltaria.api.MeltariaApi
import de.meltaria.api.responses.RSSFeed
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class RecipeOfTheDay
@Inject constructor(
    private val api: MeltariaApi,
    private val repo: MeltariaRepository,
    private val settings: MeltariaSettings
) {

    // Returns the first item of the RSS feed, or null if the feed is empty
    suspend fun fetch(): RSSFeed.FeedItem? {
        // The feed request runs on the IO dispatcher, so callers may suspend from the main thread.
        return withContext(Dispatchers.IO) {
            val feed = api.getRSS()
            if(feed.isEmpty()) return@withContext null
            feed[0]
        }
    }

}
