/*
 * Stores the shopping list with one row per ingredient id. Items are written or overwritten by
 * replace, read singly or watched as a list sorted by id, and removed one at a time or all at
 * once.
 */
package de.meltaria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import de.meltaria.database.entities.ShoppingListItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface ShoppingListDao {

    /**
     * REPLACE overwrites the row with the same ingredientId, so saving an item sets its amount
     * instead of adding to it.
     */
    @Insert(onConflict = REPLACE)
    suspend fun replace(item: ShoppingListItemEntity)

    @Query("""
        SELECT * FROM ShoppingList
        WHERE ingredientId = :id
        LIMIT 1
    """)
    suspend fun get(id: Int): ShoppingListItemEntity?

    @Query("""
        SELECT * FROM ShoppingList
        ORDER BY ingredientId
    """)
    fun watch(): Flow<List<ShoppingListItemEntity>>

    @Query("""
        DELETE FROM ShoppingList
        WHERE ingredientId = :id
    """)
    suspend fun deleteById(id: Int)

    @Query("""
        DELETE FROM ShoppingList
    """)
    suspend fun clear()
}
