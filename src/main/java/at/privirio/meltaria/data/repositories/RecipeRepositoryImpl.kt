/*
 * Serves recipe details from the local cache and falls back to the network. getRecipe returns the
 * cached detail if there is one, otherwise it calls update, which fetches from the API, maps the
 * response to the domain model and replaces the cache entry on success. recipe exposes that cache
 * entry as a Flow, so its collectors see every successful update.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.repository.RecipeRepository
import at.privirio.meltaria.mapping.toModel
import de.meltaria.database.MeltaRiaCache
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class RecipeRepositoryImpl @Inject constructor(
    private val dispatcher: DispatcherProvider,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics,
) : RecipeRepository {

    override fun recipe(id: Int): Flow<Recipe?> {
        return cache.watchRecipeDetail(id, Recipe::class.java)
    }

    override suspend fun getRecipe(id: Int): Request<Recipe> =
        withContext(dispatcher.io) {
            // A cache hit returns without a network call; a miss calls update with the default
            // value for cacheBuster.
            cache
                .getRecipeDetail(id, Recipe::class.java)
                ?.let { Request.Success(it) }
                ?: update(id)
        }

    override suspend fun update(id: Int, cacheBuster: Boolean): Request<Recipe> =
        withContext(dispatcher.io) {
            val request: Request<Recipe> = try {
                // With cacheBuster set, the current epoch milliseconds go along as an extra
                // argument, a value that differs on each call; otherwise null is passed.
                val timestamp = if (cacheBuster) System.currentTimeMillis() else null
                val response = apiProvider.get().getRecipe(id, timestamp)
                Request.Success(response.toModel())
            } catch (e: Exception) {
                // Errors become Request.Error carrying the exception instead of propagating to the
                // caller.
                e.printStackTrace()
                crashlytics.reportHandledException(e)
                Request.Error(e)
            }

            // Only successful fetches overwrite the cache, so after an error the recipe flow keeps
            // showing the previous detail.
            if (request is Request.Success) {
                cache.replaceRecipeDetail(id, request.data)
            }

            request
        }
}
