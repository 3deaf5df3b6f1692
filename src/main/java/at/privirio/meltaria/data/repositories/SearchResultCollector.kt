/*
 * Streams cached search results for one cache key into a producer channel, forwarding each
 * non-null result through SearchResultSender.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects the result of a search request.
 */
internal class SearchResultCollector(
    private val repository: MyCookbookRepositoryImpl,
    private val key: String,
    private val scope: ProducerScope<CookbookSearchResult>,
) {

    suspend operator fun invoke() {
        // catch sits before filterNotNull and collectLatest, so it sees only cache errors; after
        // SearchErrorHandler prints one, collection ends normally instead of failing the producer.
        repository.cache.watch(key, CookbookSearchResult::class.java)
            .catch { e -> SearchErrorHandler()(this, e) }
            .filterNotNull()
            .collectLatest { result ->
                SearchResultSender(scope).invoke(result)
            }
    }
}
