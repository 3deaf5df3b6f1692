/*
 * Width-to-height ratio of an image, or null unless both sides are positive.
 */
package at.privirio.meltaria.ui.utils

import de.meltaria.network.responses.parts.ImageResponse

val ImageResponse.aspectRatio: Float?
    get() = if (size.width > 0 && size.height > 0) {
        size.width.toFloat() / size.height.toFloat()
    } else {
        null
    }
