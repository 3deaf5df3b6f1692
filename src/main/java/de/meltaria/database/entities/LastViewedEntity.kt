/*
 * Defines a last_viewed row recording when a recipe was opened; the row is deleted along with its
 * recipe.
 */
package de.meltaria.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import de.meltaria.database.entities.OldRecipeEntity as RecipeEntity

@Entity(
  tableName = "last_viewed",
  foreignKeys = [ForeignKey(
    entity = RecipeEntity::class,
    parentColumns = ["nodeId"],
    childColumns = ["node_id"],
    onDelete = CASCADE
  )],
  indices = [
    Index(value = ["node_id"], unique = true)
  ]
)
data class LastViewedEntity(
  @PrimaryKey(autoGenerate = true) val id: Long = 0,
  @ColumnInfo(name="node_id", index = true) val nodeId: String,
  val time: Long = Date().time,
)
