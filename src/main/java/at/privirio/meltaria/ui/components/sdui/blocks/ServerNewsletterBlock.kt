/*
 * Stacks every element of the block in a column with 20 dp gaps, and the caller's lambda decides
 * how each element renders.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerNewsletterBlock(
    block: UserInterfaceResponse.Block,
    element: @Composable (UserInterfaceResponse.BlockElement) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // When the element list is null, the column is empty.
        block.elements?.forEach {
            element(it)
        }
    }
}
