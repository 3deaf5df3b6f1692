/*
 * Pushes the user's cached cookbook overview, keyed by email, into a producer channel for as long
 * as the cache flow runs.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class OverviewFlow(
    private val impl: MyCookbookRepositoryImpl,
    private val scope: ProducerScope<CookbookOverview>
) {
    suspend fun collectFor(user: CurrentUser) {
        // Failures are printed and end collection, and nulls are skipped; collectLatest cancels a
        // pending send when a newer value arrives.
        impl.cache.watch(CacheKeys.myCookbookOverview(user.email), CookbookOverview::class.java)
            .catch { e -> e.printStackTrace() }
            .filterNotNull()
            .collectLatest { scope.send(it) }
    }
}
