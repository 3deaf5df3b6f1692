/*
 * Immutable data classes describe a user interface as a list of blocks, each with a type string,
 * optional styling and an optional list of elements. The classes hold no logic; Kotlin generates
 * equals, hashCode, toString and copy from their constructor properties. Every optional property
 * defaults to null, so a block or element can be built from its type alone.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.LinkResponse
import de.meltaria.network.responses.parts.OneMoreThingResponse
import de.meltaria.network.responses.parts.PartnerProductResponse
import de.meltaria.network.responses.parts.RecipeTeaserResponse
import de.meltaria.network.responses.parts.VideoResponse

data class UserInterfaceResponse(
        val blocks: List<Block>) {

    /**
     * A null elements list and an empty one are distinct values, so callers must handle both.
     */
    data class Block(
            val type: String,
            val elements: List<BlockElement>? = null,
            val backgroundColor: String? = null,
            val padding: Padding? = null,
            val inlineTitle: String? = null,
            val visibleElements: Double? = null) {

        /**
         * An unset side is null, which differs from a padding of zero.
         */
        data class Padding(
                val left: Int? = null,
                val right: Int? = null,
        )
    }

    /**
     * Only type is required; nothing here ties a given type to the optional properties it needs.
     */
    data class BlockElement(
            val type: String,
            val title: String? = null,
            val text: String? = null,
            val variant: String? = null,
            val alignment: String? = null,
            val foregroundColor: String? = null,
            val value: Int? = null,
            val isPremium: Boolean? = null,
            val isAdvertisement: Boolean? = null,
            val isPreview: Boolean? = null,
            val publishOnTimestamp: Long? = null,
            val image: ImageResponse? = null,
            val video: VideoResponse? = null,
            val oneMoreThing: OneMoreThingResponse? = null,
            val link: LinkResponse? = null,
            val recipe: RecipeTeaserResponse? = null,
            val quickFinderElements: List<QuickFinderElement>? = null,
            val sliderStackElements: List<SliderStackElement>? = null,
            val partnerLogo: ImageResponse? = null,
            val partnerTeaser: PartnerProductResponse? = null) {

        /**
         * All five properties are required, unlike in the enclosing element; each searchParams
         * entry is its own string map.
         */
        data class QuickFinderElement(
                val title: String,
                val color: String,
                val count: Int,
                val image: ImageResponse,
                val searchParams: List<Map<String, String>>)

        /**
         * The id, image, type and isPremium properties are required, while isAdvertisement is
         * nullable.
         */
        data class SliderStackElement(
                val id: Int,
                val image: ImageResponse,
                val type: String,
                val isPremium: Boolean,
                val isAdvertisement: Boolean? = null,
                val path: String? = null,
                val recipeCount: Int? = null,
                val title: String? = null,
                val subtitle: String? = null,
                val link: LinkResponse? = null)
    }
}
