/*
 * Holds an image URL and caption with an optional aspect ratio.
 */
package at.privirio.meltaria.domain.model.recipe

data class Image(
    val url: String,
    val caption: String,
    val aspectRatio: Float?,
)
