/*
 * Holds a preview composable that draws ServerBulletPointElement from an inline BlockElement of
 * type bulletPoint with the body-2 variant.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import de.meltaria.network.responses.UserInterfaceResponse

/* ComposableSingletonsServerBulletPointElementKt.kt */
internal object ComposableSingletonsServerBulletPointElementKt {
  /**
   * The sample text mixes ** and [](...) markup and runs long, so the preview exercises inline
   * markup in a bullet that may span several lines.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ServerBulletPointElement(
      element = UserInterfaceResponse.BlockElement(
        type = "bulletPoint",
        text = "This is **fett** and [linked](#1) and could be multilined some times that is totally ok",
        variant = "body-2",
      ),
    )
  }
}
