/*
 * Provides two previews of ServerExpertTipElement from the shared previewExpertTipElement fixture:
 * one rendered bare and one wrapped in SDUILocalProvider.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.sdui.previewExpertTipElement
import at.privirio.meltaria.ui.composition.SDUIData
import at.privirio.meltaria.ui.composition.SDUILocalProvider

/* ComposableSingletonsServerExpertTipElementKt.kt */
internal object ComposableSingletonsServerExpertTipElementKt {
  /**
   * Renders the element bare, with no SDUIData supplied by this object.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ServerExpertTipElement(element = previewExpertTipElement)
  }

  /**
   * Reuses lambda_1 as content, so the element sees SDUIData whose currentBlockType is expertTip.
   */
  internal val lambda_2: @Composable () -> Unit = {
    SDUILocalProvider(data = SDUIData(currentBlockType = "expertTip"), content = lambda_1)
  }
}
