/*
 * Keeps a shopping list of ingredient amounts in the user-context Room database. Each row holds an
 * ingredient id, a running amount and the ingredient serialized to JSON with Gson; watch turns
 * rows back into typed triples whenever the table emits.
 */
package de.meltaria.database

import com.google.gson.Gson
import de.meltaria.database.config.UserContextConfig
import de.meltaria.database.dao.ShoppingListDao
import de.meltaria.database.entities.ShoppingListItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class ShoppingListManager internal constructor(
    internal val config: UserContextConfig
) {

    private val db: UserContextDatabase = config.database
    private val shoppingList: ShoppingListDao = db.shoppingListDao()
    private val gson = Gson()

    suspend fun add(ingredientId: Int, amount: Double, ingredient: Any?) {
        // Adding an id already on the list sums the amounts, e.g. 2.0 stored plus 1.5 gives 3.5.
        val existing = shoppingList.get(ingredientId)

        // The ingredient's Gson output must be a JSON object, or JSONObject parsing fails.
        db.shoppingListDao().replace(ShoppingListItemEntity(
            ingredientId = ingredientId,
            amount = (existing?.amount ?: 0.0) + amount,
            ingredient = JSONObject(gson.toJson(ingredient))
        ))
    }

    suspend fun remove(ingredientId: Int) {
        db.shoppingListDao().deleteById(ingredientId)
    }

    suspend fun clear() {
        shoppingList.clear()
    }

    fun <T> watch(model: Class<T>): Flow<List<Triple<Int, Double, T>>> {
        return db.shoppingListDao().watch().map { items ->
            items.map { item ->
                Triple(item.ingredientId, item.amount, gson.fromJson(item.ingredient.toString(), model))
            }
        }
    }
}
