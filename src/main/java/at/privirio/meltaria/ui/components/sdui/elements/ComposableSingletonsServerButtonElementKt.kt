/*
 * Holds one preview composable that renders ServerButtonElement with the shared
 * previewServerButtonElement fixture.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.sdui.previewServerButtonElement

/* ComposableSingletonsServerButtonElementKt.kt */
internal object ComposableSingletonsServerButtonElementKt {
  /**
   * The fixture is passed unchanged, with no local provider around it.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ServerButtonElement(element = previewServerButtonElement)
  }
}
