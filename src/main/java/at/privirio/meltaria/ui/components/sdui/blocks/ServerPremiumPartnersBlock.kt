/*
 * Lays out a server-driven premiumPartners block as two equal-width columns, dealing the usable
 * elements alternately left and right. Drawing each element is left to the caller's element
 * lambda.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import de.meltaria.network.responses.UserInterfaceResponse

/**
 * Renders the premiumPartners block - a row with 2 columns, alternating the elements between them.
 */
@Composable
fun ServerPremiumPartnersBlock(
    block: UserInterfaceResponse.Block,
    element: @Composable (UserInterfaceResponse.BlockElement) -> Unit
) {
    // A block of any other type renders nothing.
    if (block.type != "premiumPartners") return

    // Elements missing either an image or a text are dropped, and a null elements list counts as
    // empty. The original order is kept.
    val sortedElements = block.elements.orEmpty()
        .filter { it.image != null && it.text != null }

    if (sortedElements.isEmpty()) return
    // Even positions go left and odd positions go right. Five elements give indices 0, 2 and 4 to
    // the first column and 1 and 3 to the second.
    val (first, second) = sortedElements
        .withIndex()
        .partition { it.index % 2 == 0 }

    // The gap between the columns comes from the block's left padding, with 15 dp as the default.
    Row(
        horizontalArrangement = Arrangement.spacedBy(block.padding?.left?.dp ?: 15.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f on both columns splits the row width equally, whatever their content.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            first.forEach { indexedValue ->
                val blockElement = indexedValue.value
                element(blockElement)
            }
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This list is empty when only one element survives filtering, yet the column still
            // takes half the width.
            second.forEach { indexedValue ->
                val blockElement = indexedValue.value
                element(blockElement)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PremiumPartnersBlockPreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {

    }
}
