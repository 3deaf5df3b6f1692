/*
 * Response model for one recommended product, with its image, text and link.
 */
package de.meltaria.network.responses.parts

data class RecommendedProductResponse(
    val headline: String,
    val image: ImageResponse,
    val text: String,
    val link: LinkResponse,
)
