/*
 * Shows an image from src, cropped into a fixed-size shape that is a circle by default, inside an
 * outer box that takes the caller's modifier. Coil's AsyncImage loads the image. When src is
 * blank, no load is attempted and the shape is filled with the theme's primary background.
 */
package at.privirio.meltaria.ui.components.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import coil.compose.AsyncImage

@Composable
fun AvatarImage(
    src: String,
    modifier: Modifier = Modifier,
    size: Dp = 70.dp,
    shape: Shape = CircleShape
) {

    Box (
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before the background and image, so both are cut to the shape inside a 70 by
        // 70 dp square by default.
        Box (
            modifier = Modifier
                .size(size)
                .clip(shape)
                .then(
                    // Placeholder background when there is no image
                    if (src.isBlank()) {
                        Modifier.background(
                            color = MeltaRiaTheme.colors.background.primary,
                        )
                    } else {
                        Modifier
                    }
                )
        ){
            if (src.isNotBlank()) {
                // Crop scales the image to cover the whole square and trims the overflow. Because
                // contentDescription is null, accessibility services treat the image as
                // decorative.
                AsyncImage(
                    model = src,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
