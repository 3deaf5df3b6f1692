/*
 * Removes one entry by ingredient id through the repository's remove, or clears every entry
 * through all(), which calls clear.
 */
package at.privirio.meltaria.domain.usecase.shopping

import at.privirio.meltaria.domain.repository.ShoppingListRepository

import javax.inject.Inject

class RemoveFromShoppingListUseCase @Inject constructor(private val repository: ShoppingListRepository) {
    suspend operator fun invoke(ingredientId: Int) {
        repository.remove(ingredientId)
    }

    suspend fun all() {
        repository.clear()
    }
}
