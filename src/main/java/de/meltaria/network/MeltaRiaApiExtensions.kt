package de.meltaria.network

import de.meltaria.network.interfaces.MeltaRiaApiInterface
import de.meltaria.network.query.FacetQueryParam
import de.meltaria.network.requests.MyCookbookModifyRequest
import de.meltaria.network.responses.RecipesSearchResponse
import de.meltaria.network.responses.SuccessResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink

import java.io.InputStream
import java.net.URLEncoder

/**
 * True when the server accepts the token; a null token is sent without the Token header.
 */
suspend fun MeltaRiaApiInterface.checkToken(token: String?): Boolean =
    internalCheckToken(token).success

/**
 * Searches "search" relative to the base URL. Each facet value is sent as its own query pair under
 * the facet's parameter name, e.g. "search?category=soup&category=salad". A null sort is left out.
 */
suspend fun MeltaRiaApiInterface.searchRecipes(
    facets: List<FacetQueryParam>,
    page: Int,
    sort: String?,
): RecipesSearchResponse {
    val query = facets
        .flatMap { facet -> facet.values.map { value -> "${encode(facet.param)}=${encode(value)}" } }
        .joinToString("&")

    return internalSearchRecipes(if (query.isEmpty()) "search" else "search?$query", page, sort)
}

private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

/**
 * Uploads the image as the multipart part "profileImage". onProgress gets the share of bytes
 * written so far, from 0 to 100.
 */
suspend fun MeltaRiaApiInterface.uploadAvatar(
    token: String,
    inputStream: InputStream,
    onProgress: (Int) -> Unit
): SuccessResponse {
    val bytes = inputStream.readBytes()
    val body = object : RequestBody() {
        override fun contentType() = "image/jpeg".toMediaType()

        override fun contentLength() = bytes.size.toLong()

        override fun writeTo(sink: BufferedSink) {
            var written = 0
            while (written < bytes.size) {
                val count = minOf(8192, bytes.size - written)
                sink.write(bytes, written, count)
                written += count
                onProgress(written * 100 / bytes.size)
            }
        }
    }

    return uploadAvatar(token, MultipartBody.Part.createFormData("profileImage", "avatar.jpg", body))
}

suspend fun MeltaRiaApiInterface.addToMyCookbook(token: String, id: Int): SuccessResponse =
    addToMyCookbook(token, MyCookbookModifyRequest(id))

suspend fun MeltaRiaApiInterface.removeFromMyCookbook(token: String, id: Int): SuccessResponse =
    removeFromMyCookbook(token, MyCookbookModifyRequest(id))
