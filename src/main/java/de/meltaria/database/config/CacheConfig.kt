package de.meltaria.database.config

import de.meltaria.database.MeltaRiaDatabase

/**
 * Supplies the MeltaRiaDatabase that holds cached data.
 */
internal interface CacheConfig {
    val database: MeltaRiaDatabase
}
