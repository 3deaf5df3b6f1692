/*
 * Streams the recent recipes in the reverse of the repository's order.
 */
package at.privirio.meltaria.domain.usecase.recipe

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.repository.RecentRecipesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GetRecentRecipesUseCase @Inject constructor(
    private val repo: RecentRecipesRepository
) {
    /**
     * mapLatest drops work on an older list once a newer one arrives.
     */
    fun flow(): Flow<List<RecipeTeaser>> = repo.watch().mapLatest {
        it.reversed()
    }
}
