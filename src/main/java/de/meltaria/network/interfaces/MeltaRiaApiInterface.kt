/*
 * Declares the Retrofit service for the app's backend: each suspend function maps to one HTTP
 * endpoint, relative to the base URL set where the service is built, and returns the decoded
 * response body. For these suspend functions, Retrofit throws an HttpException when the response
 * status is not 2xx, so callers handle failures with try/catch rather than by checking a status
 * code. Calls that act for a user take the session token as a "Token" header argument on each
 * call, and the interface itself keeps no state. Writes are POSTs whose body is one of the request
 * classes, encoded by the converter configured on the Retrofit instance. Reads are GETs that take
 * path and query values.
 */
package de.meltaria.network.interfaces

import de.meltaria.network.requests.AddSubscriptionsRequest
import de.meltaria.network.requests.CommentAddRequest
import de.meltaria.network.requests.CommentReportRequest
import de.meltaria.network.requests.ModifiyWeekPlannerRequest
import de.meltaria.network.requests.MyCookbookModifyRequest
import de.meltaria.network.requests.ProfileUpdateRequest
import de.meltaria.network.requests.RecipeAddNotesRequest
import de.meltaria.network.requests.RecipeAddReviewRequest
import de.meltaria.network.responses.CheckTokenResponse
import de.meltaria.network.responses.ExpertTipResponse
import de.meltaria.network.responses.InfographicResponse
import de.meltaria.network.responses.LiveSearchResponse
import de.meltaria.network.responses.MyCookbookByCategoryResponse
import de.meltaria.network.responses.MyCookbookOverviewResponse
import de.meltaria.network.responses.MyCookbookSearchResponse
import de.meltaria.network.responses.RecipeCategoryResponse
import de.meltaria.network.responses.RecipeCollectionResponse
import de.meltaria.network.responses.RecipeCollectionsSectionResponse
import de.meltaria.network.responses.RecipeNotesResponse
import de.meltaria.network.responses.RecipeResponse
import de.meltaria.network.responses.RecipeReviewResponse
import de.meltaria.network.responses.RecipesSearchResponse
import de.meltaria.network.responses.SettingsResponse
import de.meltaria.network.responses.SmartbookResponse
import de.meltaria.network.responses.SuccessResponse
import de.meltaria.network.responses.UserInfoResponse
import de.meltaria.network.responses.UserInterfaceResponse
import de.meltaria.network.responses.UserSubscriptionsResponse
import de.meltaria.network.responses.WeekPlannerResponse
import de.meltaria.network.responses.parts.KnowledgeResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MeltaRiaApiInterface {
    @GET("settings")
    suspend fun getSettings(): SettingsResponse

    /**
     * When cacheBuster is null, Retrofit leaves the buster parameter out, so a plain call and a
     * call with a value produce different URLs. For example, getRecipe(12, 1700) requests
     * recipe/12?buster=1700.
     */
    @GET("recipe/{id}")
    suspend fun getRecipe(@Path("id") recipeId: Int, @Query("buster") cacheBuster: Long? = null): RecipeResponse

    /**
     * The no-cache request header makes HTTP caches revalidate with the server instead of serving
     * a stored copy. The response body is decoded as a bare list of ints.
     */
    @GET("myCookbook/getIDs")
    @Headers("Cache-Control: no-cache")
    suspend fun getMyCookbookIds(@Header("Token") authToken: String): List<Int>

    /**
     * The header name is written in lower case here, but HTTP header names are case-insensitive,
     * so the server receives the same Token header as in the other calls.
     */
    @GET("recipe/{id}/userRating")
    suspend fun getRecipeReview(
        @Header("token") authToken: String,
        @Path("id") recipeId: Int
    ): RecipeReviewResponse

    /**
     * The Content-Type header is fixed in the annotation, while the RecipeAddReviewRequest body is
     * encoded by the configured converter.
     */
    @Headers("Content-Type: application/json")
    @POST("review/add")
    suspend fun addRecipeReview(
        @Header("Token") authToken: String,
        @Body recipeReview: RecipeAddReviewRequest
    ): SuccessResponse

    /**
     * Pairs with removeFromMyCookbook, which posts the same request type to the remove endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("myCookbook/add")
    suspend fun addToMyCookbook(
        @Header("Token") authToken: String,
        @Body body: MyCookbookModifyRequest
    ): SuccessResponse

    @Headers("Content-Type: application/json")
    @POST("myCookbook/remove")
    suspend fun removeFromMyCookbook(
        @Header("Token") authToken: String,
        @Body body: MyCookbookModifyRequest
    ): SuccessResponse

    @GET("recipe/notes/{id}")
    suspend fun getRecipeNotes(
        @Header("token") authToken: String,
        @Path("id") recipeId: Int
    ): RecipeNotesResponse

    @Headers("Content-Type: application/json")
    @POST("recipe/addNote")
    suspend fun setRecipeNotes(
        @Header("Token") authToken: String,
        @Body notes: RecipeAddNotesRequest
    ): SuccessResponse

    @GET("myCookbook/overview")
    suspend fun getMyCookbookOverview(@Header("Token") authToken: String): MyCookbookOverviewResponse

    /**
     * Kotlin applies these defaults before Retrofit sees the call: the empty search string is
     * still sent, and null sort values are left out. For example, a call with only a token
     * requests myCookbook/search?search=.
     */
    @GET("myCookbook/search")
    suspend fun searchRecipesInMyCookbook(
        @Header("Token") authToken: String,
        @Query("search") search: String = "",
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_order") sortOrder: String? = null,
    ): MyCookbookSearchResponse

    /**
     * This POST carries no body; only the token header is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("user/delete")
    suspend fun deleteUser(@Header("Token") authToken: String): SuccessResponse

    /**
     * Each RecipeData inside the request has its subscription flag set to true unless the caller
     * overrides it.
     */
    @Headers("Content-Type: application/json")
    @POST("user/subscriptions")
    suspend fun addUserSubscriptions(
        @Header("Token") authToken: String,
        @Body recipeReview: AddSubscriptionsRequest
    ): SuccessResponse

    @GET("user/getSubscriptionInfo")
    suspend fun getUserSubscriptions(@Header("Token") authToken: String): UserSubscriptionsResponse

    /**
     * Needs no token, unlike the user and cookbook calls.
     */
    @GET("search/recipeCategories")
    suspend fun getRecipeCategories(): List<RecipeCategoryResponse>

    @GET("user/getInfo")
    suspend fun getUserInfo(@Header("Token") authToken: String): UserInfoResponse

    @Headers("Content-Type: application/json")
    @POST("user/setInfo")
    suspend fun updateUserInfo(
        @Header("Token") authToken: String,
        @Body profileDetails: ProfileUpdateRequest
    ): SuccessResponse

    @GET("search/cookbookOverview")
    suspend fun getRecipeCollections(): List<RecipeCollectionsSectionResponse>

    @GET("cookbook/{id}")
    suspend fun getRecipeCollection(@Path("id") id: Int): RecipeCollectionResponse

    @GET("search/liveSearch")
    suspend fun getLiveSearch(
        @Query("searchString") searchString: String
    ): List<LiveSearchResponse>

    @GET
    suspend fun internalSearchRecipes(
        @Url url: String,
        @Query("page") page: Int,
        @Query("sort") sort: String?
    ): RecipesSearchResponse

    @Multipart
    @POST("user/changeProfileImage")
    suspend fun uploadAvatar(
        @Header("Token") authToken: String,
        @Part profileImage: MultipartBody.Part
    ): SuccessResponse

    @Headers("Content-Type: application/json")
    @POST("comment/report")
    suspend fun reportComment(
        @Header("Token") authToken: String,
        @Body body: CommentReportRequest
    ): SuccessResponse

    /**
     * If the caller omits pid, CommentAddRequest sends 0 for it.
     */
    @Headers("Content-Type: application/json")
    @POST("comment/add")
    suspend fun addComment(
        @Header("Token") authToken: String,
        @Body body: CommentAddRequest
    ): SuccessResponse

    /**
     * Delete and add use the same request shape, an id plus a date string, so both must be given
     * the date in the same form.
     */
    @Headers("Content-Type: application/json")
    @POST("weekplanner/delete")
    suspend fun deleteFromWeekPlanner(
        @Header("Token") authToken: String,
        @Body body: ModifiyWeekPlannerRequest
    ): SuccessResponse

    @Headers("Content-Type: application/json")
    @POST("weekplanner/add")
    suspend fun addToWeekPlanner(
        @Header("Token") authToken: String,
        @Body body: ModifiyWeekPlannerRequest
    ): SuccessResponse

    /**
     * The no-cache header keeps the planner list from being served out of an HTTP cache after a
     * recent add or delete.
     */
    @GET("weekplanner")
    @Headers("Cache-Control: no-cache")
    suspend fun getWeekPlanner(@Header("Token") authToken: String): List<WeekPlannerResponse>

    /**
     * The token is nullable, and Retrofit omits the header when it is null, so this endpoint can
     * also be called with no token at all.
     */
    @GET("auth/checkToken")
    @Headers("Cache-Control: no-cache")
    suspend fun internalCheckToken(
        @Header("Token") authToken: String?,
    ): CheckTokenResponse

    @GET("knowledge/infographic/{id}")
    suspend fun getInfographic(@Path("id") infographicId: Int): InfographicResponse

    @GET("knowledge/smartbook/{id}")
    suspend fun getSmartbook(@Path("id") id: Int): SmartbookResponse

    @GET("knowledge/expertTip/{id}")
    suspend fun getExpertTip(@Path("id") id: Int): ExpertTipResponse

    @GET("homeScreen")
    suspend fun getHome(): UserInterfaceResponse

    /**
     * Combines a token header with a path id, so a call returns only that user's cookbook entries
     * for one category.
     */
    @GET("myCookbook/category/{id}")
    suspend fun getMyCookbookByCategory(
        @Header("Token") authToken: String,
        @Path("id") id: Int,
    ): MyCookbookByCategoryResponse

    @GET("knowledge")
    suspend fun getKnowledge(): List<KnowledgeResponse>
}
