/*
 * Key-value cache of JSON objects in the ObjectCache table. replace writes or overwrites a key,
 * getObject reads it once, watchObject emits the value again whenever the table changes, and
 * delete removes the key.
 */
package de.meltaria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import de.meltaria.database.entities.ObjectEntity
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

@Dao
internal interface ObjectCacheDao {

    @Insert(onConflict = REPLACE)
    suspend fun replace(item: ObjectEntity)

    @Query("""
        SELECT value FROM ObjectCache
        WHERE `key` = :key
        LIMIT 1
    """)
    suspend fun getObject(key: String): JSONObject?

    @Query("""
        SELECT value FROM ObjectCache
        WHERE `key` = :key
        LIMIT 1
    """)
    fun watchObject(key: String): Flow<JSONObject?>

    @Query("""
        SELECT `key` FROM ObjectCache
        WHERE `key` LIKE :key
    """)
    /**
     * The argument is a SQL LIKE pattern, so "user:%" returns every key that begins with "user:".
     */
    suspend fun getKeysLike(key: String): List<String>

    @Query("""
        DELETE FROM ObjectCache
        WHERE `key` = :key
     """)
    suspend fun delete(key: String)
}
