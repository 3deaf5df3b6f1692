/*
 * Exposes the repository's list flow unchanged, so collectors see the shopping list ingredients as
 * the repository emits them.
 */
package at.privirio.meltaria.domain.usecase.shopping

import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.repository.ShoppingListRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetShoppingListUseCase @Inject constructor(private val repository: ShoppingListRepository) {
    fun flow(): Flow<List<Ingredient>> = repository.list()
}
