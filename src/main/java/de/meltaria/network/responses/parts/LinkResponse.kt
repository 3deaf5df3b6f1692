/*
 * Link data where only the type is required; every other field defaults to null.
 */
package de.meltaria.network.responses.parts

data class LinkResponse(
        val type: String,
        val title: String? = null,
        val id: Int? = null,
        val url: String? = null,
        val screen: String? = null,
        val searchParams: List<Map<String, String>>? = null
)
