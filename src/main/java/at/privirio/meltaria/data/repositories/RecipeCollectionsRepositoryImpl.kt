/*
 * Caches recipe collections from the API. The overview list is stored under one fixed key, and
 * each single collection under a key built from its id. Each update method fetches the data and
 * stores it on success. On any exception it prints and reports the error without rethrowing, so
 * callers never see the failure.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.domain.model.search.RecipeCollectionSections
import at.privirio.meltaria.domain.repository.RecipeCollectionsRepository
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.responses.RecipeCollectionResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class RecipeCollectionsRepositoryImpl @Inject constructor(
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics,
) : RecipeCollectionsRepository {
    /**
     * Unlike collection, this filters nulls, so the flow stays silent until the list has been
     * cached.
     */
    override fun collections(): Flow<RecipeCollectionSections> =
        cache.watch("recipe-collections", RecipeCollectionSections::class.java)
            .filterNotNull()

    override suspend fun update() {
        try {
            val apiResponse = apiProvider.get().getRecipeCollections()
            val sections = RecipeCollectionSections(apiResponse)
            cache.put("recipe-collections", sections)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
        }
    }

    override fun collection(id: Int): Flow<RecipeCollectionResponse?> {
        return cache.watch(CacheKeys.recipeCollection(id), RecipeCollectionResponse::class.java)
    }

    override suspend fun updateCollection(id: Int) {
        try {
            val apiResponse = apiProvider.get().getRecipeCollection(id)
            // The raw response is cached unmapped, under the same key that collection watches.
            cache.put(CacheKeys.recipeCollection(id), apiResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
        }
    }
}
