/*
 * Declares a Flow of a recipe's note text and a suspend setter that returns a Boolean.
 */
package at.privirio.meltaria.domain.repository

import kotlinx.coroutines.flow.Flow

interface RecipeNotesRepository {

    fun notes(recipeId: Int): Flow<String>

    suspend fun setNotes(recipeId: Int, text: String): Boolean
}
