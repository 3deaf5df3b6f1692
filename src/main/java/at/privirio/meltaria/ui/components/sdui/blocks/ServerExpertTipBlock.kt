/*
 * Renders an expert-tips block by stacking one ServerExpertTipElement per element in an unspaced
 * column, plus a themed preview fed a single text element.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.ui.components.sdui.elements.ServerExpertTipElement
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import de.meltaria.network.responses.BlockType
import de.meltaria.network.responses.MetricType
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerExpertTipBlock(block: UserInterfaceResponse.Block) {
    Column {
        // Null elements leave the column empty, and each element is passed on without checking its
        // type.
        block.elements?.forEach { element ->
            ServerExpertTipElement(element)
        }
    }
}

@Preview
@Composable
private fun ServerExpertTipBlockPreview() {
    // Wrapped in the app theme so the preview draws the element under the same theme it gets in
    // the app.
    MeltaRiaTheme {
        ServerExpertTipBlock(
            UserInterfaceResponse.Block(
                type = BlockType.EXPERT_TIPS,
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        type = MetricType.TEXT,
                        text = "For more taste, blend the other half with the honey for the dressing"
                    )
                )
            )
        )
    }
}
