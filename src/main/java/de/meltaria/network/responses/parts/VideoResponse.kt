/*
 * Response model for a video, where only the url is required.
 */
package de.meltaria.network.responses.parts

data class VideoResponse(
    val url: String,
    val title: String? = null,
    val thumbnail: ImageResponse? = null,
)
