/*
 * Renders a server-driven element of type "expertTip" in one of two forms, chosen by the block
 * type read from LocalSDUIProvider. Inside an "expertTip" block it shows a clickable row with a
 * round cropped image and the title, and a tap navigates to the element's link. In any other block
 * it retypes the element as "image" and hands it to ServerImageElement. A private preview renders
 * the row with sample data.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.composition.LocalSDUIProvider
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray200
import coil.compose.AsyncImage
import de.meltaria.network.responses.UserInterfaceResponse
import de.meltaria.network.responses.parts.ImageResponse

/**
 * Lays out a 60dp image, a 15dp gap and the title, which fills the remaining width; the whole
 * padded row is the click target, and the default onClick does nothing.
 */
@Composable
private fun ExpertRow(title: String, onClick: () -> Unit = {}, image: ImageResponse) {
    Row(
        modifier = Modifier
            .background(MeltaRiaTheme.colors.background.main)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The subtle background and gray border are drawn on the clipped circle, so the circle
        // still shows when the image is transparent or not yet loaded.
        AsyncImage(
            model = image.url,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(color = MeltaRiaTheme.colors.background.primarySubtle)
                .border(1.dp, colorGray200, CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(15.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = MeltaRiaTheme.typography.lg.regular
        )
    }
}

@Composable
internal fun ServerExpertTipElement(element: UserInterfaceResponse.BlockElement) {
    // Elements of other types render nothing, and so do expert tips without an image.
    if (element.type != "expertTip") return
    val image = element.image ?: return
    val sduiData = LocalSDUIProvider.current

    if (sduiData.currentBlockType == "expertTip") {
        val controller = LocalEatNavigationController.current
        // A null title shows as empty text, and with a null link the row is still clickable but a
        // tap does nothing.
        ExpertRow(
            title = element.title ?: "",
            image = image,
            onClick = { element.link?.let { controller.navigate(it) } })
    } else {
        // Outside an expert tip block the element is rendered as a plain image
        ServerImageElement(element.copy(type = "image"))
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ServerExpertTipElementPreview() {
    MeltaRiaTheme {
        // Only the url of the ImageResponse is read by the row, so the 1x1 size has no effect on
        // the preview.
        ExpertRow(
            title = "Schnelles Frühstück sogar für unterwegs",
            image = ImageResponse(
                url = "https://images.example/preview/expert-tip.jpeg",
                size = ImageResponse.Size(width = 1, height = 1),
            ),
        )
    }
}
