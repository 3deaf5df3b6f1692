/*
 * Streams a recipe's rating from the repository; a null rating is passed through as emitted, so
 * callers must handle it.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.repository.RecipeRatingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRecipeRatingUseCase @Inject constructor(
    private val repo: RecipeRatingRepository
) {
    fun flow(recipeId: Int): Flow<Int?> = repo.rating(recipeId = recipeId)
}
