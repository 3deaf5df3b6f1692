/*
 * Caches recipes by id and arranges them into named streams. RecipeCache holds each recipe's
 * teaser and detail JSON, while StreamCache maps a stream name and position to a recipe id. Stream
 * reads join the two tables in position order, and getLastStreamPosition lets callers append new
 * entries after the current end.
 */
package de.meltaria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import de.meltaria.database.entities.RecipeEntity
import de.meltaria.database.entities.StreamEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface RecipeCacheDao {

    @Upsert(entity = RecipeEntity::class)
    suspend fun upsert(recipe: RecipeEntity)

    @Update(entity = RecipeEntity::class)
    suspend fun update(recipe: RecipeEntity)

    /**
     * IGNORE leaves an existing row with the same id untouched, whereas upsert overwrites it and
     * update changes only a row that already exists.
     */
    @Insert(entity = RecipeEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(recipe: RecipeEntity)

    @Query("""
        SELECT * FROM RecipeCache
        WHERE id = :id
    """)
    suspend fun getRecipe(id: Int): RecipeEntity?

    @Query("""
        SELECT recipe.* FROM StreamCache AS stream
            JOIN RecipeCache AS recipe ON stream.recipeId = recipe.id
        WHERE stream.stream = :stream
        ORDER BY stream.position
    """)
    suspend fun getRecipesByStream(stream: String): List<RecipeEntity>

    @Query("""
        SELECT recipe.* FROM StreamCache AS stream
            LEFT JOIN RecipeCache AS recipe ON stream.recipeId = recipe.id
        WHERE stream.stream = :stream
        ORDER BY stream.position
    """)
    /**
     * Unlike getRecipesByStream, the LEFT JOIN keeps stream rows whose recipe is not cached yet,
     * so the list holds null at those positions.
     */
    fun watchRecipesByStream(stream: String): Flow<List<RecipeEntity?>>

    @Query("""
        SELECT recipe.* FROM RecipeCache AS recipe
        WHERE id = :id
    """)
    fun watchRecipe(id: Int): Flow<RecipeEntity?>

    @Query("""
        SELECT recipeId FROM StreamCache
        WHERE stream = :stream
        ORDER BY `position`
    """)
    suspend fun getStreamIds(stream: String): List<Int>

    /**
     * Rows that clash on stream and recipeId, or on stream and position, are skipped rather than
     * replaced.
     */
    @Insert(entity = StreamEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(items: List<StreamEntity>)

    @Query("""
        DELETE FROM StreamCache
        WHERE stream = :stream
    """)
    suspend fun deleteStream(stream: String)

    @Query("""
          SELECT `position` FROM StreamCache
          WHERE stream = :stream 
          ORDER BY `position` DESC
          LIMIT 1
    """)
    /**
     * Returns null when the stream has no rows.
     */
    suspend fun getLastStreamPosition(stream: String): Int?
}
