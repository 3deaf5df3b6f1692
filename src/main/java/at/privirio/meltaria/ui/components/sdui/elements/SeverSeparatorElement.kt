/*
 * Draws a divider for a server block of type "separator", coloured from the element's foreground
 * hex string; other types draw nothing.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.hooks.rememberHexColor

@Composable
fun ServerSeparatorElement(
    element: de.meltaria.network.responses.UserInterfaceResponse.BlockElement
) {
    if (element.type != "separator") return
    val color = rememberHexColor(element.foregroundColor)
    Divider(color = color)
}
