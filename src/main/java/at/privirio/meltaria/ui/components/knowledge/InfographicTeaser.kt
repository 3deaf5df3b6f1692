/*
 * Draws a fixed 135 by 160 dp rounded thumbnail loaded from a URL, and pins a small lock badge to
 * its top-right corner when locked. In preview or inspection mode it draws only the tinted
 * placeholder box instead of fetching the image.
 */
package at.privirio.meltaria.ui.components.knowledge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.components.LockSize
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import coil.compose.AsyncImage

@Composable
fun InfographicTeaser(
    imageUrl: String,
    isLocked: Boolean,
    modifier: Modifier = Modifier
) {
    val inspectionMode = LocalInspectionMode.current
    // Both branches share this modifier, so the placeholder and the loaded image fill the same
    // area. The clip comes before the background so the tint follows the 6 dp corners.
    val imageModifier = Modifier
        .width(135.dp)
        .height(160.dp)
        .clip(RoundedCornerShape(6.dp))
        .background(MeltaRiaTheme.colors.background.primarySubtle)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (isLocked) {
            // zIndex 1 keeps the lock above the image, even though the image is declared after it
            // in the Box.
            Lock(
                modifier = Modifier
                    .padding(7.dp)
                    .align(Alignment.TopEnd)
                    .zIndex(1f),
                size = LockSize.SMALL
            )
        }
        // Remote images are not loaded in preview / inspection mode
        if (inspectionMode) {
            Box(modifier = imageModifier)
        } else {
            // Crop fills the whole box and trims edges when the image's aspect ratio differs from
            // 135:160.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme {
        // The locked state is used here so the preview shows the lock overlay.
        InfographicTeaser(
            imageUrl = "",
            isLocked = true
        )
    }
}
