/*
 * Immutable holder for a partner product, grouping nested image, link, calories, preparation time
 * and weight parts.
 */
package de.meltaria.network.responses.parts

data class PartnerProductResponse(
    val id: Int,
    val image: ImageResponse,
    val kicker: String,
    val link: LinkResponse,
    val calories: NutritionalValueResponse,
    val preparationTime: PreparationTimeResponse,
    val title: String,
    val weight: WeightResponse
)
