/*
 * Builds one database, one API client and one settings store per instance and passes them to four
 * feature repositories, so all of them share these objects.
 */
package de.meltaria.repository

import android.content.Context

import de.meltaria.api.MeltariaApi
import de.meltaria.database.MeltariaDatabase
import de.meltaria.repository.parts.AdvertisementRepository
import de.meltaria.repository.parts.RecipesRepository
import de.meltaria.repository.parts.SettingsRepository
import de.meltaria.repository.parts.ShoppingRepository

class MeltariaRepository(app: Context) {
    private val db = MeltariaDatabase(app)
    private val api = MeltariaApi(false)
    private val _settings = MeltariaSettings(app)

    /**
     * ShoppingRepository gets only the database; the other three also get the settings and API
     * objects.
     */
    val recipes = RecipesRepository(_settings, api, db)
    val shopping = ShoppingRepository(db)
    val settings = SettingsRepository(_settings, api, db)
    val advertisements = AdvertisementRepository(_settings, api, db)

}
