/*
 * Holds one preview composable that renders ServerNewsletterElement with the shared
 * previewServerNewsletterElement fixture.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.sdui.previewServerNewsletterElement

internal object ComposableSingletonsServerNewsletterElementKt {
  /**
   * The fixture is passed unchanged.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ServerNewsletterElement(element = previewServerNewsletterElement)
  }
}
