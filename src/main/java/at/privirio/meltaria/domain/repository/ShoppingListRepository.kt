/*
 * Declares a shopping list of Ingredient items as a Flow, with add by amount, remove by ingredient
 * id, and clear.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.recipe.Ingredient

import kotlinx.coroutines.flow.Flow

interface ShoppingListRepository {

    fun list(): Flow<List<Ingredient>>

    suspend fun add(amount: Double, ingredient: Ingredient)

    suspend fun remove(ingredientId: Int)

    suspend fun clear()
}
