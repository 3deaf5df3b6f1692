/*
 * Teaser for a recipe listing, bundling image, link, rating, preparation time and nutritional
 * values with display flags.
 */
package de.meltaria.network.responses.parts

/**
 * Callers may omit the optional fields, which then default to null, and the three flags, which
 * default to false; kicker and subtitle can be null but must still be passed.
 */
data class RecipeTeaserResponse(
    val id: Int,
    val healthScore: Int? = null,
    val image: ImageResponse,
    val isAdvertisement: Boolean = false,
    val isExclusive: Boolean = false,
    val isPremium: Boolean = false,
    val kicker: String?,
    val link: LinkResponse,
    val nutritionalValues: List<NutritionalValueResponse>,
    val partnerLogo: ImageResponse? = null,
    val preparationTime: PreparationTimeResponse,
    val rating: RatingResponse,
    val subtitle: String?,
    val title: String,
    val type: String,
    val url: String
)
