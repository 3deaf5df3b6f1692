/*
 * Renders a server-driven block element as a bulleted line of body text, and draws nothing unless
 * the element's type is "bulletPoint". The element's foregroundColor string is turned into a color
 * through rememberHexColor and applied to the text. Null text is shown as an empty string.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.BulletPointListItem
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerBulletPointElement(
    element: UserInterfaceResponse.BlockElement,
) {
    // Returning early lets this be called with any block element; elements of another type produce
    // no output.
    if (element.type != "bulletPoint") return

    val foregroundColor = rememberHexColor(element.foregroundColor)

    // Only variant "body-2" gets the bullet 8.dp from the top with Body2 text; any other or null
    // variant uses 9.dp with Body1.
    BulletPointListItem(
        pointPaddingTop = if (element.variant == "body-2") 8.dp else 9.dp,
        content = {
            BodyText(
                text = element.text.orEmpty(),
                size = if (element.variant == "body-2") BodyTextSize.Body2 else BodyTextSize.Body1,
                modifier = Modifier.fillMaxWidth(),
                color = foregroundColor
            )
        }
    )
}

@PreviewFullScreen
@Composable
private fun ServerBulletPointElementPreview() {
    MeltaRiaTheme {
    }
}
