/*
 * Renders a server-described slider block. It draws nothing unless the block's type is "slider"
 * and it has an element list. Otherwise it fills the block's hex background colour, shows an
 * optional uppercase title tab, and lays the elements out in a horizontal ScrollableSneakRow. Each
 * slide's content is left to the caller's element lambda.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.ScrollableSneakRow
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBasilGreen500
import at.privirio.meltaria.ui.theme.colorWhite

import de.meltaria.network.responses.UserInterfaceResponse

/**
 * Server Slider Block
 *
 * @param block Server UI block type
 * @param element Renders a single slide element
 */
@Composable
fun ServerSliderBlock(
    block: UserInterfaceResponse.Block,
    element: @Composable (UserInterfaceResponse.BlockElement) -> Unit
) {
    // Every other block type returns before anything is drawn, so callers can route any block
    // through here.
    if (block.type != "slider") {
        return
    }

    // A null element list also returns early, so neither the background nor the title is drawn.
    val elements = block.elements ?: return

    // Without a server value, one slide per screen is requested; the Double type lets the server
    // ask for fractional counts.
    val visibleElements = block.visibleElements ?: 1.0

    val backgroundColor = rememberHexColor(block.backgroundColor)

    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val inlineTitle = block.inlineTitle
        // Null, empty or whitespace-only titles skip the tab entirely.
        if (!inlineTitle.isNullOrBlank()) {
            // Modifier order shapes the tab: the first padding offsets it from the edge, clip
            // precedes background so only the bottom corners of the green fill are rounded, and
            // the last padding sits inside the fill.
            Text(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = 3.dp,
                            bottomStart = 3.dp
                        )
                    )
                    .background(colorBasilGreen500)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 3.dp
                    ),
                text = inlineTitle.uppercase(),
                color = colorWhite,
                style = MeltaRiaTheme.typography.xs.mediumUppercase
            )
        }

        ScrollableSneakRow(
            items = elements.size,
            itemsOnScreen = visibleElements
        ) { index, width ->
            val slideElement = elements.getOrNull(index) ?: return@ScrollableSneakRow
            // The Box pins each slide to the width the row computes for it.
            Box(
                modifier = Modifier.width(width),
                contentAlignment = Alignment.TopStart
            ) {
                element(slideElement)
            }
        }
    }
}

@Preview
@Composable
private fun ServerVideoSliderBlockPreview() {
    MeltaRiaTheme {

    }
}
