/*
 * Stores the shopping list through ShoppingListManager and exposes it as a flow of ingredients.
 * add, remove and clear each run their manager call on the IO dispatcher. list watches the stored
 * entries, which arrive as id, amount and ingredient triples, and turns each one back into an
 * Ingredient.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.repository.ShoppingListRepository
import de.meltaria.database.ShoppingListManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ShoppingListRepositoryImpl @Inject constructor(
    private val manager: ShoppingListManager,
    private val dispatcher: DispatcherProvider,
) : ShoppingListRepository {

    override suspend fun add(amount: Double, ingredient: Ingredient) {
        // The ingredient id goes in next to the amount and the whole ingredient, and the watched
        // triples return them in that order.
        withContext(dispatcher.io) { manager.add(ingredient.id, amount, ingredient) }
    }

    override suspend fun remove(ingredientId: Int) {
        withContext(dispatcher.io) { manager.remove(ingredientId) }
    }

    override suspend fun clear() {
        withContext(dispatcher.io) { manager.clear() }
    }

    override fun list(): Flow<List<Ingredient>> = manager
        .watch(Ingredient::class.java)
        .map { items: List<Triple<Int, Double, Ingredient>> ->
            items.map { triple ->
                val ingredient = triple.third
                // The stored amount replaces the ingredient's own amount, so an entry added with
                // 2.5 comes back with amount 2.5.
                ingredient.copy(
                    amount = triple.second,
                )
            }
        }
        .flowOn(dispatcher.io)
}
