/*
 * Declares recipe category sections as a Flow, with a suspend update that takes no arguments.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.search.RecipeCategoriesSections

import kotlinx.coroutines.flow.Flow

interface RecipeCategoriesRepository {

    fun categories(): Flow<RecipeCategoriesSections>

    suspend fun update()
}
