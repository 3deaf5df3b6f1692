/*
 * Exposes a recipe service's backend calls as suspend functions, each of which switches to the IO
 * dispatcher and calls a Retrofit-generated interface. Any Exception thrown by a call is caught
 * and replaced with a fallback: an empty list or map, null, or a response object built to signal
 * failure. A Config built from the debug flag supplies two Retrofit instances, one for the main
 * API and one for the RSS feed. Search and autocomplete insert the caller's query string into a
 * relative path.
 */
package de.meltaria.api

import com.google.gson.JsonObject

import de.meltaria.api.interfaces.APIInterface
import de.meltaria.api.interfaces.RSSInterface
import de.meltaria.api.responses.LoginResponse
import de.meltaria.api.responses.RSSFeed
import de.meltaria.api.responses.RecipeResponse
import de.meltaria.api.responses.SearchResponse
import de.meltaria.api.responses.SuccessResponse
import de.meltaria.api.responses.TermResponse
import de.meltaria.api.responses.VendorResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeltariaApi(debug: Boolean = false) {
    /**
     * Config is public and built once per instance; both services below are created from it at
     * construction.
     */
    val config = Config(debug)
    private val api = config.retrofit.create(APIInterface::class.java)
    private val rss = config.rssRetrofit.create(RSSInterface::class.java)

    /**
     * Only the feed's items are returned, and failure yields an empty list, so an empty feed and a
     * failed request look the same.
     */
    suspend fun getRSS(): List<RSSFeed.FeedItem> = withContext(Dispatchers.IO) {
        try {
            rss.recipesOfTheDay().items
        }
        catch(e: Exception) {
            listOf()
        }
    }

    suspend fun advertisement(): JsonObject? = withContext(Dispatchers.IO) {
        try {
            api.getAdvertisements()
        }
        catch(e: Exception) {
            null
        }
    }

    /**
     * login_url is forwarded to the interface along with the credentials; any failure becomes
     * LoginResponse(false).
     */
    suspend fun login(login_url: String, username: String, password: String): LoginResponse = withContext(Dispatchers.IO) {
        try {
            api.login(login_url, username, password)
        }
        catch (e: Exception) {
            LoginResponse(false)
        }
    }

    suspend fun loginWithFacebook(id: String, token: String): LoginResponse = withContext(Dispatchers.IO) {
        try {
            api.loginWithFacebook(id, token)
        }
        catch (e: Exception) {
            LoginResponse(false)
        }
    }

    suspend fun settings(): JsonObject? = withContext(Dispatchers.IO) {
        try {
            api.settings()
        }
        catch(e: Exception){
            null
        }
    }

    /**
     * The query string is prefixed into the path, e.g. "q=soup" becomes "search?q=soup"; a
     * default-constructed SearchResponse stands in on failure.
     */
    suspend fun search(searchParamsQuery: String, page: Int = 0, sort: String? = null): SearchResponse = withContext(Dispatchers.IO) {
        try {
            api.search("search?$searchParamsQuery", page, sort)
        }
        catch(e: Exception) {
            SearchResponse()
        }
    }

    suspend fun getRecipe(nid: String): RecipeResponse? = withContext(Dispatchers.IO) {
        try {
            api.getRecipe(nid)
        }
         catch(e: Exception) {
            null
        }
    }

    /**
     * The input goes as its own argument, while the query string follows "search_autocomplete?",
     * e.g. "q=soup" gives "search_autocomplete?q=soup".
     */
    suspend fun autocomplete(input: String, searchParamsQuery: String): Map<String, List<TermResponse>> = withContext(Dispatchers.IO) {
        try {
            api.autocomplete("search_autocomplete?$searchParamsQuery", input)
        }
        catch(e: Exception) {
            mapOf()
        }
    }

    /**
     * Unlike search, failure here returns null, so callers must handle null separately from an
     * empty page.
     */
    suspend fun cookbook(token: String, page: Int = 0, sort: String? = null, search: String? = null): SearchResponse? = withContext(Dispatchers.IO) {
        try {
            api.cookbook(token, page, sort, search)
        }
        catch(e: Exception) {
            null
        }
    }

    /**
     * Failure yields SuccessResponse(false), the same fallback cookbookRemove uses.
     */
    suspend fun cookbookAdd(token: String, nid: String): SuccessResponse = withContext(Dispatchers.IO) {
        try {
            api.cookbookAdd(token, nid)
        }
        catch(e: Exception) {
            SuccessResponse(false)
        }
    }

    suspend fun cookbookRemove(token: String, nid: String): SuccessResponse = withContext(Dispatchers.IO) {
        try {
            api.cookbookRemove(token, nid)
        }
        catch(e: Exception) {
            SuccessResponse(false)
        }
    }

    /**
     * Any failure yields an empty list, which matches a cookbook with no saved ids.
     */
    suspend fun cookbookIds(token: String): List<String> = withContext(Dispatchers.IO) {
        try {
            api.getCookbookIds(token)
        }
        catch(e: Exception) {
            listOf()
        }
    }

    /**
     * On failure the vendor list is empty.
     */
    suspend fun getVendors(): List<VendorResponse> = withContext(Dispatchers.IO) {
        try {
            api.getVendors()
        }
        catch(e: Exception) {
            listOf()
        }
    }
}
