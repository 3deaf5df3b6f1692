/*
 * Declares the older API's endpoints as Retrofit suspend functions. Each call sends the request,
 * decodes the body into the declared return type, and throws on a network failure or a non-2xx
 * status. Relative paths resolve against the Retrofit base URL, and an @Url argument replaces the
 * path for that one call. The cookbook calls send the user's token in a Token header.
 */
package de.meltaria.api.interfaces

import com.google.gson.JsonObject

import de.meltaria.api.responses.LoginResponse
import de.meltaria.api.responses.RecipeResponse
import de.meltaria.api.responses.SearchResponse
import de.meltaria.api.responses.SuccessResponse
import de.meltaria.api.responses.TermResponse
import de.meltaria.api.responses.VendorResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The older app's API. Search, autocomplete and login take their relative URL from the settings
 * the server sends (MeltariaSettings.searchURL, autocompleteURL, loginURL).
 */
interface APIInterface {
    /**
     * Returns the raw JSON object, so the caller reads the individual settings.
     */
    @GET("settings")
    suspend fun settings(): JsonObject

    @GET("advertisement")
    suspend fun getAdvertisements(): JsonObject

    /**
     * Fields go in a URL-encoded form body, so characters such as & or = in a password arrive
     * intact.
     */
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): LoginResponse

    @FormUrlEncoded
    @POST("fb_auth")
    suspend fun loginWithFacebook(
        @Field("id") id: String,
        @Field("token") token: String
    ): LoginResponse

    /**
     * A null sort drops the sort parameter from the query entirely; the same holds for sort and
     * search in cookbook.
     */
    @GET
    suspend fun search(
        @Url url: String,
        @Query("page") page: Int,
        @Query("sort") sort: String?
    ): SearchResponse

    @GET("recipe/{nid}")
    suspend fun getRecipe(@Path("nid") nid: String): RecipeResponse

    @GET
    suspend fun autocomplete(
        @Url url: String,
        @Query("input") input: String
    ): Map<String, List<TermResponse>>

    @GET("myCookbook")
    suspend fun cookbook(
        @Header("Token") token: String,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
        @Query("search") search: String?
    ): SearchResponse

    @FormUrlEncoded
    @POST("myCookbook/add")
    suspend fun cookbookAdd(
        @Header("Token") token: String,
        @Field("nid") nid: String
    ): SuccessResponse

    @FormUrlEncoded
    @POST("myCookbook/remove")
    suspend fun cookbookRemove(
        @Header("Token") token: String,
        @Field("nid") nid: String
    ): SuccessResponse

    @GET("myCookbook/getIDs")
    suspend fun getCookbookIds(@Header("Token") token: String): List<String>

    @GET("vendors")
    suspend fun getVendors(): List<VendorResponse>
}
