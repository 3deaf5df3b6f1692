/*
 * Room database type exposing the object-cache and recipe-cache DAOs to the rest of the module.
 */
package de.meltaria.database

import androidx.room.RoomDatabase
import de.meltaria.database.dao.ObjectCacheDao
import de.meltaria.database.dao.RecipeCacheDao

internal abstract class MeltaRiaDatabase: RoomDatabase() {
    abstract fun objectCacheDao(): ObjectCacheDao

    abstract fun recipeCacheDao(): RecipeCacheDao
}
