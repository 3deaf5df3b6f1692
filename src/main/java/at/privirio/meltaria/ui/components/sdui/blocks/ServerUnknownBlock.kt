/*
 * Shows a server-driven UI block whose type the renderer does not handle as a diagnostic box, but
 * only when the context reports debug mode. Otherwise it emits nothing. An outer red-bordered
 * column shows the block's type, and a nested black-bordered column lists each element's type with
 * dividers between entries. A preview renders one sample block with one element inside the app
 * theme.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.extensions.isDebugMode
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBlack

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
internal fun ServerUnknownBlock(block: UserInterfaceResponse.Block) {
    // The context is read during composition because the debug check below needs it.
    val context = LocalContext.current

    // Unknown blocks are only rendered in debug mode
    if (!context.isDebugMode()) {
        // Returning here emits no layout at all, so the block takes no space in its parent.
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Red, MaterialTheme.shapes.medium)
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SublineText(text = "Unknown Block: ${block.type}")
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colorBlack, MaterialTheme.shapes.medium)
                .padding(5.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null element list leaves the inner box empty. Dividers go only before entries
            // after the first, so three elements give two dividers.
            block.elements?.forEachIndexed { index, element ->
                if (index > 0) HorizontalDivider()
                Text("Element: ${element.type}")
            }
        }
    }
}

@Composable
@Preview(showBackground = true, locale = "DE")
private fun ServerUnknownBlockPreview() {
    MeltaRiaTheme {
        // With a single element, the preview shows no divider.
        ServerUnknownBlock(
            UserInterfaceResponse.Block(
                type = "test",
                inlineTitle = "Title",
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        type = "test",
                        title = "Title"
                    )
                )
            )
        )
    }
}
