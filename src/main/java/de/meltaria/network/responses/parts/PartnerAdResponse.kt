/*
 * A partner ad needs an image; its text and link may be null.
 */
package de.meltaria.network.responses.parts

data class PartnerAdResponse(
    val image: ImageResponse,
    val text: String? = null,
    val link: LinkResponse? = null
)
