/*
 * Provides two previews of ServerImageElement from previewServerImageElement: the fixture as it
 * is, and a copy carrying an external link.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.sdui.previewServerImageElement
import de.meltaria.network.responses.parts.LinkResponse

/* ComposableSingletonsServerImageElementKt.kt */
internal object ComposableSingletonsServerImageElementKt {
  internal val lambda_1: @Composable () -> Unit = {
    ServerImageElement(element = previewServerImageElement)
  }

  /**
   * copy keeps every other fixture field and replaces only link, so the two previews differ just
   * in this LinkResponse of type external.
   */
  internal val lambda_2: @Composable () -> Unit = {
    ServerImageElement(
      element = previewServerImageElement.copy(
        link = LinkResponse(
          type = "external",
          url = "https://www.recipes.example",
        ),
      ),
    )
  }
}
