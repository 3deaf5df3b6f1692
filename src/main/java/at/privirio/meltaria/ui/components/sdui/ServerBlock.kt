/*
 * Renders one server-described UI block. A Box applies the block's background colour and side
 * padding, then the block's type string selects a type-specific composable. A fixed set of simple
 * types instead stacks their elements through the caller's element lambda, and unmatched types go
 * to ServerUnknownBlock. All rendered content is wrapped in SDUILocalProvider, which receives the
 * block type as SDUIData.
 */
package at.privirio.meltaria.ui.components.sdui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.sdui.blocks.ServerBulletPointBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerExpertTipBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerImageSliderBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerNewsletterBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerOneMoreThingBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerPartnerSliderBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerPremiumPartnersBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerQuickFinderBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerSearchBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerSliderBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerSliderStacksBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerUnknownBlock
import at.privirio.meltaria.ui.components.sdui.blocks.ServerVideoSliderBlock
import at.privirio.meltaria.ui.composition.SDUIData
import at.privirio.meltaria.ui.composition.SDUILocalProvider
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerBlock(
    block: UserInterfaceResponse.Block,
    element: @Composable (elementData: UserInterfaceResponse.BlockElement) -> Unit
) {
    // Types in this list get no default side padding, and all others default to 15. For example, a
    // "slider" block without padding gets 0.dp on each side, while a "text" block gets 15.dp.
    val typesThatDontUsePadding = listOf("sliderStacks","imageSlider", "oneMoreThing", "slider", "quickFinder", "expertTip", "partnerSlider", "videoSlider")
    val defaultPadding = if(typesThatDontUsePadding.contains(block.type)) 0 else 15

    // Dp
    val leftPadding = (block.padding?.left ?: defaultPadding).dp
    // Server-sent values replace the default per side. Without a padding object, both sides use
    // the type's default.
    val rightPadding = (block.padding?.right ?: defaultPadding).dp

    // Keyed on the colour string, so parsing only runs again when the server sends a different
    // colour.
    val backgroundColor = remember(key1 = block.backgroundColor) {
        if(block.backgroundColor != null)
            try {
                // Color.parseColor can fail for many reasons
                val color = AndroidColor.parseColor(block.backgroundColor)
                Color(color)
            } catch(e: Exception) {
                // An unparseable colour string is treated like a missing one instead of throwing
                // during composition.
                Color.Unspecified
            }
        else
            Color.Unspecified
    }

    // Background comes before padding in the modifier chain, so the colour also fills the padded
    // side areas.
    Box(modifier = Modifier
        .background(backgroundColor)
        .padding(start = leftPadding, end = rightPadding)
    ) {
        // Every branch below, including the unknown-type fallback, renders inside this provider.
        SDUILocalProvider(data = SDUIData(currentBlockType = block.type)) {
            when(block.type) {
                "sliderStacks" -> ServerSliderStacksBlock(block)
                "imageSlider" -> ServerImageSliderBlock(block)
                "oneMoreThing" -> ServerOneMoreThingBlock(block)
                "bulletPoint" -> ServerBulletPointBlock(block, element)
                "search" -> ServerSearchBlock(block)
                "slider" -> ServerSliderBlock(block, element)
                "quickFinder" -> ServerQuickFinderBlock(block)
                "expertTip" -> ServerExpertTipBlock(block)
                "partnerSlider" -> ServerPartnerSliderBlock(block)
                "videoSlider" -> ServerVideoSliderBlock(block, element)
                "newsletter" -> ServerNewsletterBlock(block, element)
                "premiumPartners" -> ServerPremiumPartnersBlock(block, element)
                "spacing",
                "button",
                "recipe",
                "advertisement",
                "text",
                "image",
                "enumeration",
                "separator" -> {
                    // Each element is drawn by the caller's element lambda, top to bottom. A null
                    // elements list gives an empty Column.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        block.elements?.forEach {
                            element(it)
                        }
                    }
                }
                else -> ServerUnknownBlock(block)
            }
        }
    }
}



/**
 * Shows only the theme wrapper, with no block rendered.
 */
@Preview(showBackground = true)
@Composable
private fun ServerBlockPreview() {
    MeltaRiaTheme() {
    }
}
