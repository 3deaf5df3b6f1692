/*
 * Declares where the UserContextDatabase instance comes from.
 */
package de.meltaria.database.config

import de.meltaria.database.UserContextDatabase

internal interface UserContextConfig {
    val database: UserContextDatabase
}
