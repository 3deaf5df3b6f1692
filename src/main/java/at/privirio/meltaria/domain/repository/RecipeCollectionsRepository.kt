/*
 * Declares recipe collection sections, and single collections by id, as Flows, each with its own
 * suspend update.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.search.RecipeCollectionSections

import de.meltaria.network.responses.RecipeCollectionResponse

import kotlinx.coroutines.flow.Flow

interface RecipeCollectionsRepository {

    fun collections(): Flow<RecipeCollectionSections>

    /**
     * The Flow's type allows null for a collection.
     */
    fun collection(id: Int): Flow<RecipeCollectionResponse?>

    suspend fun update()

    suspend fun updateCollection(id: Int)
}
