/*
 * Headline and kicker are required; the partner and recipe teaser lists may be null.
 */
package de.meltaria.network.responses.parts

data class PartnerProductCollectionResponse(
    val headline: String,
    val kicker: String,
    val partnerTeasers: List<PartnerProductResponse>? = null,
    val recipeTeasers: List<RecipeTeaserResponse>? = null
)
