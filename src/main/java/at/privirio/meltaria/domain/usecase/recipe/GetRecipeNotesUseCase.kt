/*
 * Exposes the stored notes text of one recipe as a flow, passing the id straight to the
 * repository.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.repository.RecipeNotesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRecipeNotesUseCase @Inject constructor(
    private val repo: RecipeNotesRepository,
) {
    fun flow(recipe: Int): Flow<String> = repo.notes(recipeId = recipe)
}
