/*
 * Row of the RecipeCache table, keyed by recipe id. It holds separate nullable teaser and detail
 * JSON objects, and JsonConverter stores both as text.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.meltaria.database.converter.JsonConverter
import org.json.JSONObject

@Entity(tableName = "RecipeCache")
internal data class RecipeEntity(

    @PrimaryKey
    val id: Int,
    @TypeConverters(JsonConverter::class)
    val teaser: JSONObject? = null,
    @TypeConverters(JsonConverter::class)
    val detail: JSONObject? = null
)
