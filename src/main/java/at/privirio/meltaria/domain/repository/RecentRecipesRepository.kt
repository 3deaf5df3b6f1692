/*
 * Declares a watched list of recent RecipeTeaser items and a suspend add for one teaser.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser

import kotlinx.coroutines.flow.Flow

interface RecentRecipesRepository {

    fun watch(): Flow<List<RecipeTeaser>>

    suspend fun add(recipe: RecipeTeaser)
}
