/*
 * Draws a server-driven "premiumPartner" block as a rounded 16:9 card with the partner image
 * fitted inside it, followed by a caption. The element's foreground color is used for both the
 * card background and the caption text. When no foreground color is given, that color is white.
 * Nothing is drawn unless the type is "premiumPartner" and an image is present.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.utils.withNewLines
import coil.compose.AsyncImage
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerPremiumPartnerElement(element: UserInterfaceResponse.BlockElement) {
    // A null type stops here and draws nothing. A null text becomes an empty caption, so the card
    // still shows.
    val type = element.type ?: return
    val content = element.text.orEmpty()
    val image = element.image

    // Any other type, or a missing image, draws nothing at all, so no Column and no spacer take up
    // room.
    if (type == "premiumPartner" && image != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Die Vordergrundfarbe des Elements dient als Hintergrund der Karte und als Textfarbe der Caption
            val backgroundColor = rememberHexColor(element.foregroundColor ?: "#ffffff")
            // The width fills the parent and the height comes from the 16:9 ratio, so 320 dp wide
            // gives 180 dp tall. The clip comes before the background so the color stays inside
            // the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(MaterialTheme.shapes.medium)
                    .background(backgroundColor),
                contentAlignment = Alignment.TopStart
            ) {
                // ContentScale.Fit keeps the whole image visible inside the padded area, which is
                // 22 dp on each side and 14 dp at the top and bottom. In inspection mode a gray
                // background marks the image bounds.
                AsyncImage(
                    model = image.url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 22.dp, vertical = 14.dp)
                        .then(
                            if (LocalInspectionMode.current) Modifier.background(Color.Gray) else Modifier
                        ),
                    contentScale = ContentScale.Fit
                )
            }

            // This adds a fixed 6 dp gap between the card and its caption.
            Spacer(modifier = Modifier.height(6.dp))

            // Caption unter der Partner-Card in der Partner-Farbe
            SublineText(
                text = content.withNewLines(),
                color = backgroundColor
            )
        }
    }
}
