/*
 * Holds a smartbook's id, premium flag, title, link, optional variant and its list of tips.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.AuthorResponse
import de.meltaria.network.responses.parts.ImageResponse

data class SmartbookResponse(
    val id: Int,
    val isPremium: Boolean,
    val title: String,
    val tips: List<Tip>,
    val url: String,
    val variant: String? = null,
) {
    /**
     * A tip has content blocks shared with UserInterfaceResponse, its own image and authors, and
     * an optional kicker and category.
     */
    data class Tip(
        val title: String,
        val kicker: String?,
        val image: ImageResponse,
        val tipCategory: String?,
        val blocks: List<UserInterfaceResponse.Block>,
        val authors: List<AuthorResponse>,
    )
}
