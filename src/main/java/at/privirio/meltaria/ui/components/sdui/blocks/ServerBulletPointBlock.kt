/*
 * Lays out a server-sent block's elements in a column with 15 dp between them, leaving how each
 * element looks to the caller's element composable.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerBulletPointBlock(
    block: UserInterfaceResponse.Block,
    element: @Composable (UserInterfaceResponse.BlockElement) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
        // Null elements give an empty column.
        block.elements?.forEach {
            element.invoke(it)
        }
    }

}
