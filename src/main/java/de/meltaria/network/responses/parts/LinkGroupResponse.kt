/*
 * Pairs a required title with a required, non-nullable list of links.
 */
package de.meltaria.network.responses.parts

data class LinkGroupResponse(
    val title: String,
    val links: List<LinkResponse>
)
