/*
 * Holds a video's link, title and an optional thumbnail image as immutable values.
 */
package at.privirio.meltaria.domain.model.recipe

data class Video(
    val url: String,
    val title: String,
    val thumbnail: Image?
)
