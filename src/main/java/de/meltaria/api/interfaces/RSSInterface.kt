/*
 * Fetches the recipe-of-the-day feed and needs a Retrofit with an RSSFeed converter.
 */
package de.meltaria.api.interfaces

import de.meltaria.api.responses.RSSFeed

import retrofit2.http.GET

interface RSSInterface {
    @GET("rss/recipe-of-the-day")
    suspend fun recipesOfTheDay(): RSSFeed
}
