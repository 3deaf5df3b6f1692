/*
 * Wraps one recipe collection by id: flow returns the repository's nullable stream for that id,
 * and update suspends while the repository refreshes the same id.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.domain.repository.RecipeCollectionsRepository
import de.meltaria.network.responses.RecipeCollectionResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CurrentCollectionUseCase @Inject constructor(private val repo: RecipeCollectionsRepository) {

    fun flow(id: Int): Flow<RecipeCollectionResponse?> {
        return repo.collection(id)
    }

    suspend fun update(id: Int) {
        repo.updateCollection(id)
    }
}
