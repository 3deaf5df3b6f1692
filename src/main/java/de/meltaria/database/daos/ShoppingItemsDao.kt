/*
 * Manages the shopping list rows in shopping_items. Items are inserted one at a time, replacing
 * rows that conflict. They are removed singly, per recipe and term pair, or all at once. Two Flows
 * let callers observe either the whole list or one recipe's items.
 */
package de.meltaria.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.meltaria.database.entities.ShoppingItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ShoppingItemsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: ShoppingItemEntity)

  /**
   * Room matches the row to delete by the item's primary key.
   */
  @Delete
  suspend fun delete(item: ShoppingItemEntity)

  @Query("DELETE FROM shopping_items WHERE si_node_id=:nodeId and si_term_id=:termId")
  suspend fun deleteForRecipe(nodeId: String,termId: String)

  @Query("DELETE FROM shopping_items")
  suspend fun clear()

  /**
   * Ordering by si_node_id keeps each recipe's items together. The Flow emits again whenever
   * shopping_items changes.
   */
  @Query("select * from shopping_items ORDER BY si_node_id")
  fun watch(): Flow<List<ShoppingItemEntity>>

  /**
   * Emits again whenever shopping_items changes, even if this recipe's items did not.
   */
  @Query("SELECT shopping_items.* FROM shopping_items WHERE si_node_id = :nodeId")
  fun watchForRecipe(nodeId: String): Flow<List<ShoppingItemEntity>>
}
