/*
 * Passes a recipe id and the cacheBuster flag, false by default, straight to the repository's
 * update and returns its Request result unchanged.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.data.repositories.RecipeRepositoryImpl
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.Recipe
import javax.inject.Inject

class UpdateRecipeUseCase @Inject constructor(private val repo: RecipeRepositoryImpl) {
    suspend operator fun invoke(id: Int, cacheBuster: Boolean = false): Request<Recipe> {
        return repo.update(id, cacheBuster)
    }
}
