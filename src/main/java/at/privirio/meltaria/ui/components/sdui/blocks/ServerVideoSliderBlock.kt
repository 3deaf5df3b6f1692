/*
 * Renders a server-driven block as a horizontally scrolling row, but only when its type is
 * "videoSlider". Each element is drawn by the caller-supplied element composable, so this function
 * controls only layout and spacing. The preview shows an empty slider inside the app theme.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerVideoSliderBlock(
    block: UserInterfaceResponse.Block,
    element: @Composable (UserInterfaceResponse.BlockElement) -> Unit
) {
    // A block of any other type, or one with null elements, draws nothing; an empty list still
    // draws the row.
    if (block.type != "videoSlider") return
    val blockElements = block.elements ?: return

    // IntrinsicSize.Min sizes the row to its children's largest minimum intrinsic height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top
    ) {

        // Zero-width spacer so the arrangement spacing also applies before the first element
        Spacer(Modifier.width(0.dp))

        // Elements appear in list order. With two elements plus both spacers there are three 15 dp
        // gaps, 45 dp in total.
        blockElements.forEach { blockElement ->
            element(blockElement)
        }

        // Zero-width spacer so the arrangement spacing also applies after the last element
        Spacer(Modifier.width(0.dp))

    }

}

@Preview
@Composable
private fun ServerVideoSliderBlockPreview() {
    MeltaRiaTheme {
        ServerVideoSliderBlock(
            block = UserInterfaceResponse.Block(type = "videoSlider", elements = emptyList()),
            element = {}
        )
    }
}
