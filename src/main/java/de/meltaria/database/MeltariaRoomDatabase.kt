/*
 * Room database base class whose abstract accessors Room implements, giving one DAO each for
 * recipes, shopping items, advertisements and search params.
 */
package de.meltaria.database

import androidx.room.RoomDatabase
import de.meltaria.database.daos.AdvertisementsDao
import de.meltaria.database.daos.RecipesDao
import de.meltaria.database.daos.SearchParamsDao
import de.meltaria.database.daos.ShoppingItemsDao

abstract class MeltariaRoomDatabase : RoomDatabase() {
    abstract fun recipesDao(): RecipesDao
    abstract fun shoppingDao(): ShoppingItemsDao
    abstract fun advertisementsDao(): AdvertisementsDao
    abstract fun searchParamsDao(): SearchParamsDao
}
