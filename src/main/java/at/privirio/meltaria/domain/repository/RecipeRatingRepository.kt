/*
 * Declares adding a rating to a recipe and watching its rating, which may be null.
 */
package at.privirio.meltaria.domain.repository

import kotlinx.coroutines.flow.Flow

interface RecipeRatingRepository {

    suspend fun addRating(recipeId: Int, rating: Int): Boolean

    fun rating(recipeId: Int): Flow<Int?>
}
