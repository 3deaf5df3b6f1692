/*
 * Forwards cached results for one category into a caller's collector, with the cache key built
 * from the user's email and the category id, and suspends until the cache flow ends.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.cookbook.CookbookByCategoryResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class CookbookByCategoryFlow(
    private val impl: MyCookbookRepositoryImpl,
    private val categoryId: String
) {
    suspend fun collectFor(
        collector: FlowCollector<CookbookByCategoryResult>,
        user: CurrentUser
    ) {
        val key = CacheKeys.myCookbookByCategory(user.email, categoryId)
        // Errors from the watch are printed and end the stream quietly, and null cache values are
        // dropped.
        impl.cache.watch(key, CookbookByCategoryResult::class.java)
            .catch { e -> e.printStackTrace() }
            .filterNotNull()
            .also { flow -> collector.emitAll(flow) }
    }
}
