/*
 * Renders a server-driven image slider block as a full-width image with a centered title under it.
 * It emits nothing for other block types or for blocks without an image. In previews, a fixed 4:3
 * colored box takes the place of the image so that nothing is loaded.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.colorLimeGreen100
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import coil.compose.AsyncImage
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerImageSliderElement(element: UserInterfaceResponse.BlockElement) {
    // Both checks must pass: a block of another type, or one with a null image, produces no UI at
    // all, not even the title.
    if (element.type == "imageSlider" && element.image != null) {
        Column {
            if(LocalInspectionMode.current) {
                // Placeholder box instead of loading the image in previews
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f)
                        .background(colorLimeGreen100)
                )
            } else {
                // Only the width is fixed and no height or aspect ratio is set, so the displayed
                // height comes from the loaded image, and the caption becomes the accessibility
                // description.
                AsyncImage(
                    model = element.image?.url,
                    contentDescription = element.image?.caption,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            // A null title becomes an empty string, so the subline and the 10 dp spacer above it
            // still take their place below the image.
            SublineText(
                text = element.title ?: "",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                color = colorGray900,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview(widthDp = 400)
private fun ImageSliderElementPreview() {
    MeltaRiaTheme {
    }
}
