/*
 * Defines one advertisement_areas row; Room generates id when it is left at 0.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
  tableName = "advertisement_areas",
)
data class AdvertisementAreaEntity(
  @PrimaryKey(autoGenerate = true) val id: Long = 0,
  var site_id: Int = 0,
  var page_id: String = "",
  var screen: String = "",
  var richmedia: Int = 0,
  var reminder: Int = 0,
  var content_ad: Int = 0,
  var footer: Int = 0,
)
