/*
 * Renders a server-driven block of type "partnerSlider" as one horizontally scrolling row, handing
 * each of its elements to ServerPartnerSliderElement. A block of any other type, or one whose
 * elements are null, draws nothing.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.sdui.elements.ServerPartnerSliderElement
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerPartnerSliderBlock(block: UserInterfaceResponse.Block) {
    // The type is checked here as well, so a wrong block returns before composing anything.
    if (block.type != "partnerSlider") return
    // An empty, non-null list still composes the row, holding only the two spacers.
    block.elements?.let { elements ->
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Arrangement.spacedBy adds space only between children, so these zero-width spacers
            // give a 15dp inset before the first and after the last element.
            Spacer(modifier = Modifier.width(0.dp))
            elements.map { element ->
                ServerPartnerSliderElement(element)
            }
            Spacer(modifier = Modifier.width(0.dp))
        }
    }
}

@Preview
@Composable
private fun ServerVideoSliderBlockPreview() {
    MeltaRiaTheme {}
}
