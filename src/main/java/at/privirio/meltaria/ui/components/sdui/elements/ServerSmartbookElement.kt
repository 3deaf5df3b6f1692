package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import de.meltaria.network.responses.UserInterfaceResponse

/**
 * Renders a smartbook block element.
 *
 * Smartbooks are rendered using the same image pipeline as regular images.
 */
@Composable
fun ServerSmartbookElement(element: UserInterfaceResponse.BlockElement) {
    if (element.type != "smartbook") return
    // Only the type changes, so the image renderer receives this element's other fields unchanged.
    ServerImageElement(element.copy(type = "image"))
}
