/*
 * Room type converters that store a JSONObject as its string text and parse it back, passing null
 * through unchanged.
 */
package de.meltaria.database.converter

import androidx.room.TypeConverter
import org.json.JSONObject

internal class JsonConverter {

    @TypeConverter
    fun toJson(value: String?): JSONObject? {
        return value?.let {
            JSONObject(it)
        }
    }

    @TypeConverter
    fun fromJson(data: JSONObject?): String? = data?.toString()
}
