/*
 * Caches app data as JSON in the database from the given config, through two DAOs: a key-value
 * object store and a recipe store. Each recipe row keeps its teaser and its detail separately, and
 * named streams order recipe ids by position. Writes turn data into a JSONObject with Gson. Reads
 * turn the stored JSON back into the caller's class, either once through suspend calls or on every
 * database change through Flows.
 */
package de.meltaria.database

import android.util.Log

import com.google.gson.Gson

import de.meltaria.database.config.CacheConfig
import de.meltaria.database.entities.ObjectEntity
import de.meltaria.database.entities.RecipeEntity
import de.meltaria.database.entities.StreamEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

import org.json.JSONObject

class MeltaRiaCache internal constructor(config: CacheConfig) {
    //region database
    private val db = config.database

    private val objectCache = db.objectCacheDao()

    private val recipeCache = db.recipeCacheDao()

    /**
     * This one Gson instance does every conversion, both to and from JSON.
     */
    private val gson = Gson()
    //endregion

    //region object cache operations
    suspend fun put(key: String, data: Any?) {
        // The data must serialize to a JSON object, because a list, a primitive or null makes the
        // JSONObject constructor throw.
        this.objectCache.replace(ObjectEntity(key, JSONObject(this.gson.toJson(data))))
    }

    suspend fun <T> get(key: String, model: Class<T>): T? {
        val objectData = this.objectCache.getObject(key)

        // A key with no row returns null rather than throwing.
        if (objectData != null) {
            return this.gson.fromJson(objectData.toString(), model)
        }

        return null
    }

    /**
     * Each emission of the DAO's flow is deserialized again, and null is emitted while the key has
     * no row.
     */
    fun <T> watch(key: String, model: Class<T>): Flow<T?> = this.objectCache.watchObject(key).map {
        if (it != null) {
            this.gson.fromJson(it.toString(), model)
        } else {
            null
        }
    }

    suspend fun delete(key: String) {
        this.objectCache.delete(key)
    }

    suspend fun getKeysLike(key: String): List<String> {
        return this.objectCache.getKeysLike(key)
    }

    //endregion

    //region recipe detail cache operations
    suspend fun replaceRecipeTeaser(id: Int, data: Any?) {
        // The row is read and then written so that an existing recipe keeps its detail and only
        // its teaser is replaced. A recipe that is not cached gets a new row holding just the
        // teaser.
        val json = JSONObject(this.gson.toJson(data))
        val recipe = this.db.recipeCacheDao().getRecipe(id)

        if (recipe != null) {
            this.db.recipeCacheDao().update(recipe.copy(teaser = json))
        } else {
            this.db.recipeCacheDao().insert(RecipeEntity(id, teaser = json))
        }
    }

    suspend fun replaceRecipeDetail(id: Int, data: Any?) {
        val json = JSONObject(this.gson.toJson(data))
        val recipe = this.db.recipeCacheDao().getRecipe(id)

        if (recipe != null) {
            this.db.recipeCacheDao().update(recipe.copy(detail = json))
        } else {
            this.db.recipeCacheDao().insert(RecipeEntity(id, detail = json))
        }
    }

    suspend fun <T> getRecipeDetail(id: Int, model: Class<T>): T? {
        val recipe = this.recipeCache.getRecipe(id)

        // This returns null both for an unknown id and for a recipe that has only a teaser cached.
        if (recipe != null && recipe.detail != null) {
            return this.gson.fromJson(recipe.detail!!.toString(), model)
        }

        return null
    }

    fun <T> watchRecipeDetail(id: Int, model: Class<T>): Flow<T?> = this.recipeCache.watchRecipe(id).mapLatest {
        if (it != null) {
            // If the row exists but has no detail, the string "null" is passed in, and Gson yields
            // null for it.
            this.gson.fromJson(it.detail.toString(), model)
        } else {
            null
        }
    }

    //region recipe stream (collection of recipe ids with defined order) operations
    fun <T> watchRecipeTeasers(stream: String, model: Class<T>): Flow<List<T>> = this.recipeCache.watchRecipesByStream(stream).mapLatest {
        // Rows without a teaser are dropped, so the list can be shorter than the stream.
        it.filter { recipe ->
            recipe?.teaser != null
        }.map { recipe ->
            this.gson.fromJson(recipe?.teaser.toString(), model)
        }
    }

    suspend fun <T> getRecipeTeasers(stream: String, model: Class<T>): List<T> {
        // Rows are not filtered here, and a missing teaser gives Gson a null string, which yields
        // null.
        return this.recipeCache.getRecipesByStream(stream).map { recipe ->
            this.gson.fromJson(recipe.teaser?.toString(), model)
        }
    }

    suspend fun addToStream(stream: String, list: List<Int>) {
        // Start with 0 if the stream is new
        var lastIndex = this.recipeCache.getLastStreamPosition(stream) ?: 0

        val streamEntities = list.map {
            StreamEntity(stream, it, ++lastIndex)
        }

        this.recipeCache.insertAll(streamEntities)
    }

    suspend fun deleteStream(stream: String) {
        // Failures are only logged at debug level, so callers never learn that a delete failed.
        try {
            this.recipeCache.deleteStream(stream)
        } catch (e: Exception) {
            Log.d("MeltaRiaCache", "deleteStream: ${e.message}")
        }
    }

    suspend fun getStreamIds(stream: String): List<Int> {
        return this.recipeCache.getStreamIds(stream)
    }
    //endregion
    //endregion
}
