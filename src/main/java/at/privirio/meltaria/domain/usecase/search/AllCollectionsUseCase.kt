/*
 * Thin wrapper over the collections repository: flow returns the repository's section stream
 * without transformation, and refresh suspends while the repository's update runs.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.domain.model.search.RecipeCollectionSections
import at.privirio.meltaria.domain.repository.RecipeCollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AllCollectionsUseCase @Inject constructor(private val repository: RecipeCollectionsRepository) {

    fun flow(): Flow<RecipeCollectionSections> {
        return repository.collections()
    }

    suspend fun refresh() {
        repository.update()
    }
}
