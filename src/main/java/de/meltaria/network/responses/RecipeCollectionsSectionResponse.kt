/*
 * Holds a titled section of recipe collection teasers, each carrying an image, a link,
 * advertisement and premium flags, and a recipe count.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.LinkResponse

data class RecipeCollectionsSectionResponse(
    val title: String,
    val cookbookTeasers: List<CollectionTeaser>,
) {
    data class CollectionTeaser(
        val id: Int,
        val image: ImageResponse,
        val isAdvertisement: Boolean,
        val isPremium: Boolean,
        val path: String,
        val recipeCount: Int,
        val subtitle: String? = null,
        val title: String,
        val type: String,
        val linkResponse: LinkResponse,
    )
}
