/*
 * Holds a preview that reuses ServerImageElement for an ingredient by copying
 * previewServerImageElement with type ingredient, a new caption and a new size.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.sdui.previewServerImageElement
import de.meltaria.network.responses.parts.ImageResponse

/* ComposableSingletonsServerIngredientElementKt.kt */
internal object ComposableSingletonsServerIngredientElementKt {
  /**
   * The image is changed through a safe call, so if the fixture has no image, image stays null and
   * the caption and 167 by 150 size are dropped.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ServerImageElement(
      element = previewServerImageElement.copy(
        type = "ingredient",
        image = previewServerImageElement.image?.copy(
          caption = "ServerImageElement.kt",
          size = ImageResponse.Size(
            width = 167,
            height = 150,
          ),
        ),
      ),
    )
  }
}
