/*
 * Thin wrapper over the categories repository: flow returns the repository's section stream
 * without transformation, and refresh suspends while the repository's update runs.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.domain.model.search.RecipeCategoriesSections
import at.privirio.meltaria.domain.repository.RecipeCategoriesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AllCategoriesUseCase @Inject constructor(private val repository: RecipeCategoriesRepository) {

    fun flow(): Flow<RecipeCategoriesSections> {
        return repository.categories()
    }

    suspend fun refresh() {
        repository.update()
    }
}
