package de.meltaria.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.meltaria.database.converter.Converters
import de.meltaria.model.RecipeModel

/**
 * A recipe of the older app's `recipes` table (MeltariaRoomDatabase); the current cache uses
 * RecipeEntity. The old files import it as RecipeEntity.
 */
@Entity(tableName = "recipes")
@TypeConverters(Converters::class)
data class OldRecipeEntity(
  @PrimaryKey
  @ColumnInfo(name = "node_id")
  val nodeId: String,
  val url: String,
  val title: String,
  val subtitle: String,
  val rating: Double,
  val exclusive: Boolean,
  val calories: String?,
  val preparation_time: String?,
  val difficult_level: String,
  val group_serving_quantity: RecipeModel.GroupServingQuantity?,
  val info_html: String,
  val extra_info_html: String,
  val preparation_steps_html: String,
  val why_healthy: String,
  val even_smarter: String,
  val ingredient_groups: List<RecipeModel.IngredientGroup>,
  val preparation_steps: List<RecipeModel.PreparationStep>,
  val teaser_image_subtitle: String,
  val teaser_image_urls: Map<String, String>,
  val is_advertisement: Boolean,
  val health_score: Double,
)
