/*
 * Declares the user's cookbook: Flows for saved recipe ids, the overview, one category and a
 * search, each with a suspend update, plus add and remove by recipe id.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.cookbook.CookbookByCategoryResult
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult

import kotlinx.coroutines.flow.Flow

interface MyCookbookRepository {

    fun recipeIds(): Flow<List<Int>>

    fun overview(): Flow<CookbookOverview>

    fun byCategory(id: String): Flow<CookbookByCategoryResult>

    fun search(query: String): Flow<CookbookSearchResult>

    suspend fun updateOverview(): Boolean

    suspend fun update()

    suspend fun updateByCategory(id: String): Boolean

    /**
     * sortBy may be null, and the search Flow takes only the query, not a sort order.
     */
    suspend fun updateSearch(query: String, sortBy: String?): Boolean

    suspend fun add(id: Int): Boolean

    suspend fun remove(id: Int): Boolean
}
