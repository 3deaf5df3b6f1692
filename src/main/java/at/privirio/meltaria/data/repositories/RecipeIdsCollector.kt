/*
 * Turns the per-user cached recipe ID list into channel emissions: invoke watches the cache entry
 * keyed by the user's email, drops null values and passes each wrapper to RecipeIdsSender with the
 * producer scope.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.domain.model.CurrentUser
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects the user-specific cached recipe IDs flow.
 */
internal class RecipeIdsCollector(
    private val repository: MyCookbookRepositoryImpl,
    private val scope: ProducerScope<List<Int>>,
) {

    suspend operator fun invoke(user: CurrentUser) {
        // collectLatest cancels a pending send when a newer wrapper arrives, so a slow consumer
        // receives the latest list.
        repository.cache.watch(
            CacheKeys.myCookbookRecipeIds(user.email),
            MyCookbookRepositoryImpl.MyCookbookWrapper::class.java
        ).filterNotNull().collectLatest { wrapper ->
            RecipeIdsSender(scope).send(wrapper)
        }
    }
}
