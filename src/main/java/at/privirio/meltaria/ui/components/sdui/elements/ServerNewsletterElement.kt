/*
 * Renders one server-driven block of type "newsletter" as a row, with an optional image on the
 * left and a title above body text on the right. Elements of any other type draw nothing, and a
 * missing title or text shows as an empty string.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray900

import coil.compose.AsyncImage

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerNewsletterElement(element: UserInterfaceResponse.BlockElement) {
    // Callers may pass any block element here: anything whose type is not exactly "newsletter"
    // returns before emitting UI.
    if (element.type != "newsletter")
        return
    Row(
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Weights 1f and 2f split the width left after the 15dp gap one third to the image and two
        // thirds to the text; a 315dp row leaves 300dp, giving 100dp and 200dp.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            element.image?.also {
                // A blank URL skips loading, but the box still keeps its weighted width.
                if (it.url.isNotBlank()) {
                    // The aspect ratio is applied only when the image size supplies one.
                    AsyncImage(
                        model = it.url,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                it.size.aspectRatio?.let { ratio ->
                                    Modifier.aspectRatio(
                                        ratio
                                    )
                                } ?: Modifier
                            )
                    )
                }
            }
        }
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title becomes an empty string, so the 10dp spacer and body text still follow.
            Text(
                text = element.title ?: "",
                color = colorGray900,
                style = MeltaRiaTheme.typography.md.medium
            )
            Spacer(Modifier.height(10.dp))
            SublineText(
                text = element.text ?: "",
                color = colorGray900,
            )
        }
    }
}

@Composable
@Preview
private fun NewsletterElementPreview() {
    MeltaRiaTheme {
    }
}
