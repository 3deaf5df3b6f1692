/*
 * Exposes the stored shopping list as model objects and writes changes back to the database. Reads
 * are flows from the shopping DAO with each emitted entity list mapped to models. Writes are
 * suspend functions that switch to the IO dispatcher before calling the DAO.
 */
package de.meltaria.repository.parts

import de.meltaria.database.MeltariaDatabase
import de.meltaria.database.entities.ShoppingItemEntity
import de.meltaria.model.RecipeModel
import de.meltaria.model.ShoppingItemModel
import de.meltaria.repository.mapper.toEntity
import de.meltaria.repository.mapper.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

class ShoppingRepository(val db: MeltariaDatabase) {

    /**
     * Emits again each time the DAO's watched query emits.
     */
    val list = db.shopping().watch().map { list ->
        list.map {
            it.toModel()
        }
    }

    /**
     * Same mapping, limited to the rows watchForRecipe selects for nodeId.
     */
    fun watchRecipe(nodeId: String) = db.shopping().watchForRecipe(nodeId).map { list ->
        list.map {
            it.toModel()
        }
    }

    suspend fun removeFromList(recipeId: String, ingredientTermId: String) {
        withContext(Dispatchers.IO) {
            db.shopping().deleteForRecipe(recipeId, ingredientTermId)
        }
    }

    suspend fun addToList(recipeId: String, ingredient: RecipeModel.IngredientGroup.Ingredient) {
        withContext(Dispatchers.IO) {
            // Arguments are positional, so their order must match the entity constructor's
            // parameters.
            val entity = ShoppingItemEntity(
                recipeId,
                ingredient.tid,
                ingredient.amount,
                ingredient.unit,
                ingredient.prefix,
                ingredient.title,
                ingredient.suffix,
                ingredient.readable
            )

            db.shopping().insert(entity)
        }
    }

    suspend fun remove(item: ShoppingItemModel) {
        withContext(Dispatchers.IO) {
            // Converted back to an entity because the DAO deletes entities.
            db.shopping().delete(item.toEntity())
        }
    }

    suspend fun removeAll() {
        withContext(Dispatchers.IO) {
            db.shopping().clear()
        }
    }

}
