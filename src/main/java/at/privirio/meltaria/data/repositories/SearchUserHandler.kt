/*
 * Builds the search cache key from the user's email and the query, then starts a
 * SearchResultCollector for that key.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Starts collecting search results for the given user.
 */
internal class SearchUserHandler(
    private val query: String,
    private val scope: ProducerScope<CookbookSearchResult>,
    private val repository: MyCookbookRepositoryImpl,
) {

    suspend operator fun invoke(user: CurrentUser) {
        val cacheKey = CacheKeys.myCookbookSearch(user.email, query)
        // launch returns at once, so invoke does not wait for results; collection runs as a child
        // of the producer scope until it is cancelled or the cache flow ends.
        scope.launch {
            SearchResultCollector(repository, cacheKey, scope).invoke()
        }
    }
}
