/*
 * Holds a preview composable that renders ServerEnumerationElement from an inline BlockElement.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import de.meltaria.network.responses.UserInterfaceResponse

/* ComposableSingletonsServerEnumerationElementKt.kt */
internal object ComposableSingletonsServerEnumerationElementKt {
  /**
   * Only type, title, text and the body-1 variant are set, so every other BlockElement field keeps
   * its default.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ServerEnumerationElement(
      element = UserInterfaceResponse.BlockElement(
        type = "enumeration",
        title = "Title",
        text = "Text",
        variant = "body-1",
      ),
    )
  }
}
