/*
 * Pairs an image and text with a link that may be null, typed as the network LinkResponse.
 */
package at.privirio.meltaria.domain.model.recipe

import de.meltaria.network.responses.parts.LinkResponse

data class PartnerAd(
    val image: Image,
    val text: String,
    val link: LinkResponse?
)
