/*
 * Downloads advertisement configuration and keeps the "displayAd" and "nuggAd" sections as JSON
 * strings in settings, which the getters later turn into models through mapper extensions.
 * Advertisement areas are read from and written to the database on the IO dispatcher.
 */
package de.meltaria.repository.parts

import com.google.gson.Gson
import de.meltaria.api.MeltariaApi
import de.meltaria.database.MeltariaDatabase
import de.meltaria.database.entities.AdvertisementAreaEntity
import de.meltaria.model.DisplayAdsModel
import de.meltaria.model.NuggAdModel
import de.meltaria.repository.MeltariaSettings
import de.meltaria.repository.mapper.toDisplayAds
import de.meltaria.repository.mapper.toNuggAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisementRepository(
    val settings: MeltariaSettings,
    val api: MeltariaApi,
    val db: MeltariaDatabase) {

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            // A null response ends the fetch early, so earlier stored settings stay unchanged.
            val response = api.advertisement() ?: return@withContext
            // A missing key keeps the previously saved value rather than clearing it.
            if (response.has("displayAd")) {
                // The JSON element is serialized back to a string because settings store text.
                settings.displayAds = Gson().toJson(response.get("displayAd"))
            }
            if (response.has("nuggAd")) {
                settings.nuggAd = Gson().toJson(response.get("nuggAd"))
            }
        }
    }

    /**
     * Reads only settings, so it reflects the last successful fetch.
     */
    fun getDisplayAds(): DisplayAdsModel = settings.toDisplayAds()

    fun getNuggAd(): NuggAdModel = settings.toNuggAd()

    suspend fun getAdvertisementAreas() = withContext(Dispatchers.IO) { db.advertisements().queryAllAreas() }

    suspend fun insert(ads: List<AdvertisementAreaEntity>): Unit = withContext(Dispatchers.IO) { db.advertisements().insert(ads) }
}
