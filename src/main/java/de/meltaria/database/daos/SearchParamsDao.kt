/*
 * Reads every stored search parameter and writes lists of them, replacing rows that match on key
 * and get_value.
 */
package de.meltaria.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.meltaria.database.entities.SearchParamEntity

@Dao
interface SearchParamsDao {

  @Query("SELECT * from search_params")
  suspend fun queryAll(): List<SearchParamEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(searchParams: List<SearchParamEntity>)
}
