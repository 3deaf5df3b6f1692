/*
 * Keeps recently viewed recipe teasers in the cache. Adding stores the teaser under its id and
 * appends that id to the "recent-recipes" stream, and watching reads teasers back through the same
 * stream name on the IO dispatcher.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.repository.RecentRecipesRepository
import de.meltaria.database.MeltaRiaCache
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RecentRecipesRepositoryImpl @Inject constructor(
    private val dispatcher: DispatcherProvider,
    private val cache: MeltaRiaCache
) : RecentRecipesRepository {
    override suspend fun add(recipe: RecipeTeaser) {
        withContext(dispatcher.io) {
            // Stored first so that the id appended next refers to a teaser already in the cache.
            cache.replaceRecipeTeaser(recipe.id, recipe)
            cache.addToStream("recent-recipes", listOf(recipe.id))
        }
    }

    /**
     * Must use the same stream key as add, or the two lists drift apart.
     */
    override fun watch(): Flow<List<RecipeTeaser>> {
        return cache.watchRecipeTeasers("recent-recipes", RecipeTeaser::class.java)
            .flowOn(dispatcher.io)
    }
}
