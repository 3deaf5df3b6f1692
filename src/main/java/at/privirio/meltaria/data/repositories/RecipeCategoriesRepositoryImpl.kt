/*
 * Keeps recipe category sections in the cache under one key. Update fetches the sections from the
 * API, maps each section and entry into the domain model, and stores the result. Categories
 * streams whatever the cache holds under that key. A failed fetch or mapping writes nothing,
 * because the value is put only after mapping completes. The exception is printed and reported
 * instead of being thrown.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.domain.model.search.RecipeCategoriesSections
import at.privirio.meltaria.domain.repository.RecipeCategoriesRepository
import at.privirio.meltaria.mapping.toSearchParameters
import de.meltaria.database.MeltaRiaCache
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class RecipeCategoriesRepositoryImpl @Inject constructor(
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics,
) : RecipeCategoriesRepository {
    /**
     * Null values are dropped, so collectors see nothing until sections have been cached.
     */
    override fun categories(): Flow<RecipeCategoriesSections> =
        cache.watch("recipe-categories", RecipeCategoriesSections::class.java)
            .filterNotNull()

    override suspend fun update() {
        try {
            val apiResponse = apiProvider.get().getRecipeCategories()
            val sections = RecipeCategoriesSections(
                apiResponse.map { section ->
                    RecipeCategoriesSections.Section(
                        title = section.title,
                        entries = section.entries.map { entry ->
                            RecipeCategoriesSections.Entry(
                                title = entry.title,
                                count = entry.count,
                                image = entry.image?.url ?: "",
                                searchParams = entry.searchParams.toSearchParameters(),
                            )
                        },
                    )
                },
            )
            cache.put("recipe-categories", sections)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
        }
    }
}
