/*
 * Builds the Room database named "cache" for MeltaRiaDatabase from an Android Context. Each read
 * of database builds a new instance, and a schema version mismatch drops the stored data instead
 * of migrating it.
 */
package de.meltaria.database.config

import android.content.Context
import androidx.room.Room
import de.meltaria.database.MeltaRiaDatabase

internal class ContextCacheConfig(private val context: Context) : CacheConfig {

    override val database: MeltaRiaDatabase
        get() = Room.databaseBuilder(context, MeltaRiaDatabase::class.java, "cache")
            .fallbackToDestructiveMigration()
            .build()
}
