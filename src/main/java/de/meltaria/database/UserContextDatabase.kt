package de.meltaria.database

import androidx.room.RoomDatabase
import de.meltaria.database.dao.ShoppingListDao

/**
 * Holds the shopping list, apart from the cache DAOs in MeltaRiaDatabase.
 */
internal abstract class UserContextDatabase: RoomDatabase() {

    abstract fun shoppingListDao(): ShoppingListDao
}
