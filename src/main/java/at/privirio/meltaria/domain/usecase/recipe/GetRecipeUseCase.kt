/*
 * Reads one recipe by id in two ways: invoke performs a one-shot fetch wrapped in a Request, while
 * flow observes the recipe, which may be null.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.repository.RecipeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRecipeUseCase @Inject constructor(
    private val repo: RecipeRepository
) {
    suspend operator fun invoke(id: Int): Request<Recipe> = repo.getRecipe(id = id)
    fun flow(id: Int): Flow<Recipe?> = repo.recipe(id = id)
}
