/*
 * Defines a cookbook row that links a recipe, through its node_id column, to an optional page.
 * Deleting the parent recipe or page removes the row.
 */
package de.meltaria.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey
import de.meltaria.database.entities.OldRecipeEntity as RecipeEntity

/**
 * Both cascades remove cookbook rows when their recipe or page is deleted.
 */
@Entity(
  tableName = "cookbook",
  foreignKeys = [ForeignKey(
    entity = RecipeEntity::class,
    parentColumns = ["nodeId"],
    childColumns = ["node_id"],
    onDelete = CASCADE
  ),
  ForeignKey(
    entity = PageEntity::class,
    parentColumns = ["pageId"],
    childColumns = ["page"],
    onDelete = CASCADE
  )
  ]
)
data class CookbookEntity(
  @ColumnInfo(name="node_id",index = true)
  val nodeId: String,
  @ColumnInfo(index = true)
  var page: Int? = null,
  @PrimaryKey(autoGenerate = true) val id: Long = 0
)
