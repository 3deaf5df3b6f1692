/*
 * Response that describes one expert tip, with its content built from UserInterfaceResponse
 * blocks.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.AuthorResponse

/**
 * isPremium, title and url are nullable, so absent values are null.
 */
data class ExpertTipResponse(
        val id: Int,
        val isPremium: Boolean?,
        val author: AuthorResponse,
        val title: String?,
        val url: String?,
        val blocks: List<UserInterfaceResponse.Block>
)
