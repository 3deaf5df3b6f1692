/*
 * Forwards a recipe teaser to the recent-recipes repository and returns whatever repo.add returns,
 * unchanged.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.repository.RecentRecipesRepository
import javax.inject.Inject

class AddRecentRecipeUseCase @Inject constructor(
    private val repo: RecentRecipesRepository
) {
    suspend operator fun invoke(recipe: RecipeTeaser) = repo.add(recipe)
}
