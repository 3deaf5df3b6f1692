/*
 * Stores and reads advertisement area rows through Room; a new list replaces any row with the same
 * id.
 */
package de.meltaria.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.meltaria.database.entities.AdvertisementAreaEntity

@Dao
interface AdvertisementsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(ads: List<AdvertisementAreaEntity>)

  @Query("SELECT * FROM advertisement_areas")
  suspend fun queryAllAreas(): List<AdvertisementAreaEntity>
}
