package at.privirio.meltaria.ui.hooks

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.utils.aspectRatio
import de.meltaria.network.responses.parts.ImageResponse

/**
 * Keeps the image's own aspect ratio when it has a size; otherwise the modifier is unchanged.
 */
fun Modifier.aspectRatioIfExists(image: ImageResponse?): Modifier =
    image?.aspectRatio?.let { aspectRatio(it) } ?: this
