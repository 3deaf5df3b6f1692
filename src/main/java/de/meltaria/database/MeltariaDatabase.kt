/*
 * Gives callers the DAOs of a Room database file named "meltaria", which the wrapper builds
 * itself, so they never handle the Room instance directly.
 */
package de.meltaria.database

import android.content.Context
import androidx.room.Room
import de.meltaria.database.daos.AdvertisementsDao
import de.meltaria.database.daos.RecipesDao
import de.meltaria.database.daos.SearchParamsDao
import de.meltaria.database.daos.ShoppingItemsDao

/**
 * The older app's database (MeltariaRoomDatabase), with one accessor per DAO.
 */
class MeltariaDatabase(context: Context) {
    /**
     * Built when the wrapper is constructed, so each new wrapper makes a separate Room instance
     * over the same file.
     */
    private val db = Room.databaseBuilder(context, MeltariaRoomDatabase::class.java, "meltaria")
        .build()

    /**
     * Each accessor passes straight through to the matching Room DAO getter and adds no logic of
     * its own.
     */
    fun recipes(): RecipesDao = db.recipesDao()

    fun shopping(): ShoppingItemsDao = db.shoppingDao()

    fun advertisements(): AdvertisementsDao = db.advertisementsDao()

    fun searchParams(): SearchParamsDao = db.searchParamsDao()
}
