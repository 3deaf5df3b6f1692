package de.meltaria.api

import at.privirio.meltaria.data.ApiProvider

import de.meltaria.api.responses.RSSFeed

import java.lang.reflect.Type

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Clients of the older API. The base URL is the setting the current app reads (the system
 * property ApiProvider.BASE_URL_PROPERTY) where it is set; otherwise the live or, with debug, the
 * playground address of the string resources api_base_url_de / api_base_url_playground_de.
 */
class Config(debug: Boolean) {
    val baseUrl: String = System.getProperty(ApiProvider.BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
        ?: if (debug) PLAYGROUND_BASE_URL else BASE_URL

    val httpClient: OkHttpClient = OkHttpClient.Builder().build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The recipe-of-the-day feed is XML, read by RSSFeed.parse. */
    val rssRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(object : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *>? =
                if (type == RSSFeed::class.java) Converter<ResponseBody, RSSFeed> { body -> body.use { RSSFeed.parse(it.byteStream()) } } else null
        })
        .build()

    companion object {
        const val BASE_URL = "https://api.cookbook-de.example/"
        const val PLAYGROUND_BASE_URL = "https://api.playground-de.example/"
    }
}
