/*
 * Handles a search flow failure only by printing its stack trace and emits nothing to the
 * collector.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors from the search flow.
 */
internal class SearchErrorHandler {

    suspend operator fun invoke(flow: FlowCollector<CookbookSearchResult>, e: Throwable) {
        e.printStackTrace()
    }
}
