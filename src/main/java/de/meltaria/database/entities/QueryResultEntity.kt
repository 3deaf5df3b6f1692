/*
 * Defines one recipe's position in a search result. The recipe id is the primary key, so each
 * recipe appears at most once, and the row is deleted with its recipe.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import de.meltaria.database.entities.OldRecipeEntity as RecipeEntity

@Entity(
  tableName = "query_results",
  primaryKeys = ["query_node_id"],
  foreignKeys = [ForeignKey(
    entity = RecipeEntity::class,
    parentColumns = ["nodeId"],
    childColumns = ["query_node_id"],
    onDelete = CASCADE
  )]
)
data class QueryResultEntity(
  val query_node_id: String,
  val query_order: Long
)
