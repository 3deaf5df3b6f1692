package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A page of cookbook results; CookbookEntity.page refers to its pageId.
 */
@Entity
data class PageEntity(
  @PrimaryKey val pageId: Int
)
