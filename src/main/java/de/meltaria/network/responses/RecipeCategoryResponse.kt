/*
 * Models a titled recipe category as a list of entries.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse

data class RecipeCategoryResponse(
    val title: String,
    val entries: List<Entry>
) {

    /**
     * Each entry has its own title, count and search-parameter maps; image defaults to null.
     */
    data class Entry(
        val title: String,
        val count: Int,
        val image: ImageResponse? = null,
        val searchParams: List<Map<String, String>>
    )
}
