/*
 * Keeps login state and server-driven app configuration in sync with local storage. Both login
 * calls pass the API response back unchanged and, only when it reports success, copy its token and
 * expiration date into the settings. The fetch method loads the remote settings JSON on the IO
 * dispatcher and writes URLs, the separator, search parameters, navigation pages, hamburger blocks
 * and Android ads into settings as strings. It then rebuilds search-parameter and advertisement
 * entities from settings and inserts them into the database. The getters read back from settings
 * or the database.
 */
package de.meltaria.repository.parts

import com.google.gson.Gson
import com.google.gson.JsonObject
import de.meltaria.api.MeltariaApi
import de.meltaria.api.responses.LoginResponse
import de.meltaria.database.MeltariaDatabase
import de.meltaria.database.entities.SearchParamEntity
import de.meltaria.repository.MeltariaSettings
import de.meltaria.repository.mapper.toAdvertisementInfo
import de.meltaria.repository.mapper.toEntity
import de.meltaria.repository.mapper.toHamburgerDynamicBlocks
import de.meltaria.repository.mapper.toNavigationPagesList
import de.meltaria.repository.mapper.toSearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsRepository (
    val settings: MeltariaSettings,
    val api: MeltariaApi,
    val db: MeltariaDatabase
) {

    fun isLoggedIn() = settings.isLoggedIn()

    /**
     * The response is returned whether or not it succeeded, so callers must check success
     * themselves.
     */
    suspend fun login(username: String, password: String): LoginResponse {
        return api.login(settings.loginURL, username, password)
            .apply {
                if (this.success) {
                    settings.token = token
                    settings.expirationDate = expiration_date
                }
            }
    }

    suspend fun loginWithFacebook(userId: String, token: String): LoginResponse {
        return api.loginWithFacebook(userId, token)
            .apply {
                if (this.success) {
                    // The token parameter shadows the response's token inside apply, so this.token
                    // is needed to store the server-issued token rather than the Facebook one.
                    settings.token = this.token
                    settings.expirationDate = expiration_date
                }
            }
    }

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            // A null response ends the fetch before anything is written.
            val fetchObject: JsonObject = api.settings() ?: return@withContext

            // NOTE: Do nothing if [settings] object is null or missing
            val settingsObject = fetchObject.getAsJsonObject("settings") ?: return@withContext

            // NOTE: Save search URL
            val recipeObject = settingsObject.getAsJsonObject("meltaria_api_recipe")
            // These lookups are not null-checked, so a missing key throws and stops the fetch;
            // values saved before that point stay saved.
            val searchUrl = recipeObject["base_url"].asString
            settings.saveSearchURL(searchUrl)

            // NOTE: Save auto-complete URL
            val searchObject = settingsObject.get("meltaria_api_search").asJsonObject
            val autoUrl = searchObject["base_url_autocomplete"].asString
            settings.saveAutocompleteURL(autoUrl)

            // NOTE: Save separator
            val separator = searchObject["separator"].asString
            settings.saveSeparator(separator)

            // NOTE: Save search parameters
            val parameters = searchObject["parameters"].asJsonObject
            settings.searchParameters = Gson().toJson(parameters)

            // Runs after searchParameters is stored; saveSearchParams switches to the IO
            // dispatcher again, which is already the current one.
            settings.toSearchParams()
                .map { it.toEntity() }
                .also { saveSearchParams(it) }

            // NOTE: Save navigation pages
            val pages = settingsObject.get("meltaria_api_navigation").asJsonArray
            settings.navigationPages = Gson().toJson(pages)

            // NOTE: Save hamburger menu blocks
            if (settingsObject.has("meltaria_api_hamburger_menu") &&
                settingsObject["meltaria_api_hamburger_menu"].isJsonArray
            ) {
                settings.hamburger = Gson().toJson(settingsObject.get("meltaria_api_hamburger_menu"))
                settings.toHamburgerDynamicBlocks()
            }

            // NOTE: Save Android advertisements
            if (settingsObject.has("meltaria_api_advertisement") &&
                settingsObject["meltaria_api_advertisement"].isJsonObject
            ) {
                val ads = settingsObject.get("meltaria_api_advertisement").asJsonObject
                // If the android block is missing, the previously stored advertisements string is
                // kept and is still mapped and inserted below.
                if (ads.has("android") && ads["android"].isJsonObject) {
                    settings.advertisements = Gson().toJson(ads["android"])
                }
            }

            settings.toAdvertisementInfo()
                .map { it.toEntity() }
                .also { db.advertisements().insert(it) }
        }
    }

    /**
     * Sorted by block title on every call.
     */
    fun getHamburgerDynamicBlocks() = settings.toHamburgerDynamicBlocks()
        .sortedBy { it.blockTitle }

    fun getNavigationPages() = settings.toNavigationPagesList()

    suspend fun getSearchParams() = withContext(Dispatchers.IO) {
        db.searchParams().queryAll()
    }
    suspend fun saveSearchParams(searchParams: List<SearchParamEntity>) = withContext(Dispatchers.IO) {
        db.searchParams().insert(searchParams)
    }

}
