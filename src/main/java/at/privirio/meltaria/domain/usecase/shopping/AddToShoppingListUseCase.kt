/*
 * Forwards an amount and an ingredient straight to the repository's add as a suspend call, with no
 * checks or conversion.
 */
package at.privirio.meltaria.domain.usecase.shopping

import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.repository.ShoppingListRepository

import javax.inject.Inject

class AddToShoppingListUseCase @Inject constructor(private val repository: ShoppingListRepository) {
    suspend operator fun invoke(amount: Double, item: Ingredient) {
        repository.add(amount, item)
    }
}
