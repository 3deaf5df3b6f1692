/*
 * Declares posting a comment on a recipe, optionally under a parent comment, and reporting a
 * comment by id.
 */
package at.privirio.meltaria.domain.repository

interface RecipeCommentsRepository {

    suspend fun add(recipeId: Int, comment: String, commentParentId: Int = 0): Boolean

    suspend fun report(commentId: Int): Boolean
}
