/*
 * Declares recipe search: a Flow of teasers, a preload and a paged load for a SearchQuery, and
 * suggestions for a text query.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.model.recipe.RecipesSearchResult
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.model.search.Suggestion

import kotlinx.coroutines.flow.Flow

interface SearchRepository {

    fun recipes(): Flow<List<RecipeTeaser>>

    suspend fun preloadRecipes(query: SearchQuery)

    /**
     * page defaults to 0 when not given, and the result comes wrapped in Request.
     */
    suspend fun loadRecipes(query: SearchQuery, page: Int = 0): Request<RecipesSearchResult>

    suspend fun getSuggestions(query: String): Request<List<Suggestion>>
}
