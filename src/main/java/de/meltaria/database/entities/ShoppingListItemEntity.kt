/*
 * Row of the ShoppingList table: one entry per ingredient id, with its amount and ingredient JSON.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

@Entity(tableName = "ShoppingList")
internal data class ShoppingListItemEntity(

    @PrimaryKey
    val ingredientId: Int,
    val amount: Double,
    val ingredient: JSONObject
)
