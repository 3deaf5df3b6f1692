/*
 * Fetches the user's cookbook recipe IDs from the API with the user's token and caches them,
 * wrapped, under the email-based key that RecipeIdsCollector watches.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.domain.model.CurrentUser
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the cached cookbook ID list for the given user.
 */
internal class UpdateCookbookIdsTask(
    private val repository: MyCookbookRepositoryImpl,
    private val user: CurrentUser,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val recipeIds = repository.apiProvider.get().getMyCookbookIds(user.token)
            repository.cache.put(
                CacheKeys.myCookbookRecipeIds(user.email),
                MyCookbookRepositoryImpl.MyCookbookWrapper(recipeIds)
            )
        } catch (e: Exception) {
            // Any exception from the request or the cache write is printed and reported as
            // handled, so invoke returns normally instead of throwing.
            e.printStackTrace()
            repository.crashlytics.reportHandledException(e)
        }
    }
}
