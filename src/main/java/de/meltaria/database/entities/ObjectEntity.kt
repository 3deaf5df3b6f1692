/*
 * Row of the ObjectCache table: a unique string key with an optional JSON value that JsonConverter
 * stores as text.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.meltaria.database.converter.JsonConverter
import org.json.JSONObject

@Entity(tableName = "ObjectCache")
internal data class ObjectEntity(

    @PrimaryKey
    val key: String,
    @TypeConverters(JsonConverter::class)
    val value: JSONObject? = null
)
