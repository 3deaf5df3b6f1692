/*
 * Renders a server-described enumeration block as a bulleted title, then a 15 dp gap, then the
 * block's body passed on to ServerTextElement. The body is drawn in the same Column, directly
 * under the title.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.BulletPointListItem
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerEnumerationElement(
    element: UserInterfaceResponse.BlockElement,
) {
    // Skip blocks that are neither enumerations nor untitled
    if (element.type != "enumeration" && element.title != "") {
        // A null title is not equal to "", so a block that is not an enumeration and has a null
        // title also returns here and draws nothing.
        return
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BulletPointListItem(Modifier, 8.dp) {
            Text(
                text = element.title ?: "",
                style = MeltaRiaTheme.typography.md.medium,
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        // The copy keeps every field of the block, including its text, and only swaps the type to
        // "text" so ServerTextElement receives it as a text block.
        ServerTextElement(element = element.copy(type = "text"))
    }
}

@Preview
@Composable
private fun Preview() {
    // MeltaRiaTheme must wrap the preview, since the title reads its typography.
    MeltaRiaTheme(previewThemeColor) {
        // The sample uses the "enumeration" type, so it passes the early return regardless of its
        // title.
        ServerEnumerationElement(
            element = UserInterfaceResponse.BlockElement(
                type = "enumeration",
                title = "EnumerationTitle",
                text = "- text3\n- text4"
            ),
        )
    }
}
