/*
 * Models a titled recipe collection with a list of experts, teaser slides, a URL and an optional
 * kicker.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.RecipeTeaserResponse

data class RecipeCollectionResponse(
    val title: String,
    val experts: List<Expert>,
    val slides: List<RecipeTeaserResponse>,
    val url: String,
    val kicker: String? = null
) {

    /**
     * Only name is required; image, short description and academic degree default to null.
     */
    data class Expert(
        val name: String,
        val image: ImageResponse? = null,
        val shortDescription: String? = null,
        val academicDegree: String? = null
    )
}
