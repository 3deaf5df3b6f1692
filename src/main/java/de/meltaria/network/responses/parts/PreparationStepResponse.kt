/*
 * Holds one preparation step's text, with an image that may be null.
 */
package de.meltaria.network.responses.parts

data class PreparationStepResponse(
    val text: String,
    val image: ImageResponse?
)
