/*
 * Forwards one search result into the producer's channel; send suspends while the channel has no
 * room and throws if it is closed.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the search result to the channel.
 */
internal class SearchResultSender(
    private val scope: ProducerScope<CookbookSearchResult>,
) {

    suspend operator fun invoke(result: CookbookSearchResult) {
        scope.send(result)
    }
}
