/*
 * Declares recipe access by id: a Flow whose value may be null, a one-shot read wrapped in
 * Request, and an update with an optional cacheBuster flag.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.Flow

interface RecipeRepository {

    fun recipe(id: Int): Flow<Recipe?>

    suspend fun getRecipe(id: Int): Request<Recipe>

    /**
     * cacheBuster defaults to false when not given.
     */
    suspend fun update(id: Int, cacheBuster: Boolean = false): Request<Recipe>
}
