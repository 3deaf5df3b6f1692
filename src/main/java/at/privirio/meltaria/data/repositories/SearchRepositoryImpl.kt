/*
 * Runs recipe searches against the API and keeps their results in the cache. Live suggestions are
 * mapped and returned directly. Full searches write teasers into the cache and their ids into a
 * "search" stream, which recipes() exposes as a Flow. preloadRecipes fetches page 0 ahead of time
 * into a per-query stream keyed by CacheKeys.searchPreload. When loadRecipes later loads page 0
 * for the same query, it resets "search" and seeds it with those preloaded ids. Both paths build
 * their API call through request.
 */
package at.privirio.meltaria.data.repositories

import android.util.Log
import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.model.recipe.RecipesSearchResult
import at.privirio.meltaria.domain.model.search.SearchFacet
import at.privirio.meltaria.domain.model.search.SearchParameter
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.model.search.Suggestion
import at.privirio.meltaria.domain.repository.SearchRepository
import at.privirio.meltaria.domain.repository.SettingsRepository
import at.privirio.meltaria.mapping.toModel
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.query.FacetQueryParam
import de.meltaria.network.responses.RecipesSearchResponse
import de.meltaria.network.searchRecipes
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class SearchRepositoryImpl @Inject constructor(
    private val dispatcher: DispatcherProvider,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val settingsRepository: SettingsRepository,
    private val crashlytics: Crashlytics,
) : SearchRepository {

    override suspend fun getSuggestions(query: String): Request<List<Suggestion>> {
        return withContext(dispatcher.io) {
            return@withContext try {
                val api = apiProvider.get()
                // Every map in an entry's searchParams is flattened into key/value pairs, so two
                // maps with one entry each yield two SearchParameter objects for that Suggestion.
                val result = api.getLiveSearch(query)
                    .map { response ->
                        Suggestion(
                            label = response.title,
                            icon = response.image?.url,
                            searchParameters = response.searchParams
                                .flatMap { param ->
                                    param.entries.map { (key, value) ->
                                        SearchParameter(
                                            key = key,
                                            value = value,
                                        )
                                    }
                                },
                        )
                    }
                Request.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is printed and reported, then returned as Request.Error, so
                // callers never see it thrown.
                crashlytics.reportHandledException(e)
                Request.Error(e)
            }
        }
    }

    /**
     * Stream to which the current search results are written.
     */
    override fun recipes(): Flow<List<RecipeTeaser>> {
        // Watches the teasers whose ids are in the "search" stream, which loadRecipes resets on
        // page 0 and appends to on every page.
        return cache.watchRecipeTeasers("search", RecipeTeaser::class.java)
    }

    /**
     * Perform a search query and update the global RecipeTeaser cache.
     *
     * @param query Search query to perform.
     * @param page Paging index.
     * @return RecipesSearchResult
     */
    override suspend fun loadRecipes(query: SearchQuery, page: Int): Request<RecipesSearchResult> {
        return withContext(dispatcher.io) {
            return@withContext try {
                // The network call runs before the stream is cleared, so a failed request leaves
                // the previous "search" contents untouched.
                val response = request(query, page)

                // clean up first page
                if (page == 0) {
                    cache.deleteStream("search")

                    // prefill the search stream with the preloaded results for this query
                    val cacheKey = CacheKeys.searchPreload(query)
                    val ids = cache.getStreamIds(cacheKey)
                    Log.d("SearchRepositoryImpl", "get stream $cacheKey with ${ids.size} ids")
                    // Seeds the fresh stream with any ids preloadRecipes stored for this query,
                    // before this page's results are appended below.
                    cache.addToStream("search", ids)
                }

                val recipes = response.results.map { it.toModel() }

                recipes.forEach {
                    // Teasers are stored before their ids enter the stream, so anyone watching the
                    // stream can resolve each id to a cached teaser.
                    cache.replaceRecipeTeaser(id = it.id, it)
                }

                cache.addToStream(
                    stream = "search",
                    list = recipes.map { it.id }
                )

                // Each entry of the response's facets map becomes a SearchFacet holding its mapped
                // values; count and sort are passed through from the response unchanged.
                Request.Success(
                    data = RecipesSearchResult(
                        items = recipes,
                        facets = response.facets.map { (k, v) ->
                            SearchFacet(k, v.map { it.toModel() })
                        },
                        count = response.count,
                        sort = response.sort,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
                Request.Error(e)
            }
        }
    }

    /**
     * Preload the first page of search results.
     */
    override suspend fun preloadRecipes(query: SearchQuery) {
        withContext(dispatcher.io) {
            try {
                val cacheKey = CacheKeys.searchPreload(query)
                val response = request(query, page = 0)

                // The old preload stream is cleared only after a successful request, so a failed
                // preload keeps the ids stored earlier.
                cache.deleteStream(cacheKey)
                val recipes = response.results.map { it.toModel() }
                recipes.forEach {
                    cache.replaceRecipeTeaser(id = it.id, it)
                }

                Log.d("SearchRepositoryImpl", "preload stream $cacheKey with ${recipes.size} ids")
                cache.addToStream(
                    stream = cacheKey,
                    list = recipes.map { it.id }
                )
            } catch (exception: Exception) {
                // Here failures are only printed: they are neither reported to crashlytics nor
                // returned, so callers cannot tell that a preload failed.
                exception.printStackTrace()
            }
        }
    }

    private suspend fun request(query: SearchQuery, page: Int): RecipesSearchResponse {
        return withContext(dispatcher.io) {
            // Settings are read again on every request, so changed parameters take effect on the
            // next search.
            val settings = settingsRepository.getSettings()
            // An empty sortBy is sent as null rather than as an empty string.
            return@withContext apiProvider.get().searchRecipes(
                facets = query.facets
                    .map { param ->
                        if (param.values.isEmpty()) return@map null

                        // A settings parameter whose key equals the facet name renames the facet
                        // to settingsParam.param. Its value acts as a template in which "{value}"
                        // is replaced by each selected value. For example, the template
                        // "cat:{value}" with values a and b sends "cat:a" and "cat:b". A null
                        // template sends the values unchanged.
                        val settingsParam = settings.parameters
                            .firstOrNull { it.key == param.facet }

                        if (settingsParam != null) {
                            FacetQueryParam(
                                param = settingsParam.param,
                                values = param.values.map { value ->
                                    settingsParam.value
                                        ?.replace("{value}", value)
                                        ?: value
                                }
                            )
                        } else {
                            // A facet with no matching setting is sent under its own name with its
                            // values as given.
                            FacetQueryParam(
                                param = param.facet,
                                values = param.values
                            )
                        }
                    }
                    .filterNotNull(),
                page = page,
                sort = query.sortBy.ifEmpty { null },
            )
        }
    }
}
