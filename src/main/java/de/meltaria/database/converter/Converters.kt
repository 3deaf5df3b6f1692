/*
 * Converts Room column values to and from storable forms. Dates become epoch-millisecond Longs,
 * while maps, string lists and recipe sub-objects become JSON strings through Gson. Each pair of
 * methods is one mapping, and every call creates a fresh Gson instance, so the class holds no
 * state. Several nullable writers store null as an empty string, and the readers for
 * GroupServingQuantity and ingredient groups turn an empty string back into null.
 */
package de.meltaria.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.meltaria.model.RecipeModel
import java.lang.reflect.Type
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun stringToMap(value: String?): Map<String, String>? = value?.let {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime,
        // so Gson builds a string-keyed map; for example, {"a":"1"} gives a map with a to 1.
        Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
    }

    @TypeConverter
    fun mapToString(value: Map<String, String>?): String = value?.let { Gson().toJson(it) } ?: ""

    @TypeConverter
    fun jsonToArrayList(value: String): List<String> {
        val listType: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun listToJson(list: List<String>): String = Gson().toJson(list)


    // RecipeModel.GroupServingQuantity
    @TypeConverter
    fun groupServingQuantityToJson(value: RecipeModel.GroupServingQuantity?): String = value?.let {
        Gson().toJson(it, object : TypeToken<RecipeModel.GroupServingQuantity>() {}.type)
    } ?: ""

    @TypeConverter
    fun jsonToGroupServingQuantity(value: String): RecipeModel.GroupServingQuantity? {
        // An empty string is what groupServingQuantityToJson writes for null, so it maps straight
        // back to null without being passed to Gson.
        return if (value.isEmpty()) null else

        Gson().fromJson(value, object : TypeToken<RecipeModel.GroupServingQuantity>() {}.type)
    }


    // List<RecipeModel.IngredientGroup>
    @TypeConverter
    fun ingredientGroupsToJson(value: List<RecipeModel.IngredientGroup>?): String = value?.let {
        Gson().toJson(it, object : TypeToken<List<RecipeModel.IngredientGroup>>() {}.type)
    } ?: ""

    @TypeConverter
    fun jsonToIngredientGroups(value: String): List<RecipeModel.IngredientGroup>? {
        return if (value.isEmpty()) null else

        Gson().fromJson(value, object : TypeToken<List<RecipeModel.IngredientGroup>>() {}.type)
    }


    // List<RecipeModel.PreparationStep>
    @TypeConverter
    fun preparationStepsToJson(value: List<RecipeModel.PreparationStep>): String =
        Gson().toJson(value, object : TypeToken<List<RecipeModel.PreparationStep>>() {}.type)

    @TypeConverter
    fun jsonToPreparationSteps(value: String): List<RecipeModel.PreparationStep> {
        return Gson().fromJson(value, object : TypeToken<List<RecipeModel.PreparationStep>>() {}.type)
    }
}
