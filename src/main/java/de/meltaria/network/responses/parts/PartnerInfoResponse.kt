/*
 * Pairs a partner's logo image with its name; both are required.
 */
package de.meltaria.network.responses.parts

data class PartnerInfoResponse(
    val partnerLogo: ImageResponse,
    val partnerName: String
)
