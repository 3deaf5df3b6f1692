/*
 * A single live-search hit, with a title, an image that defaults to null, and a list of
 * string-keyed parameter maps.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse

data class LiveSearchResponse(
        val title: String,
        val image: ImageResponse? = null,
        val searchParams: List<Map<String, String>>
)
