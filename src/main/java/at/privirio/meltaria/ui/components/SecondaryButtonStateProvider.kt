/*
 * Supplies two secondary-button preview states, one without an icon and one with the edit
 * drawable, so Compose renders a preview for each.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import at.privirio.meltaria.R

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class SecondaryButtonStateProvider : PreviewParameterProvider<SecondaryButtonPreviewState> {
  /**
   * The variants derive from this default via copy, so only the icon differs.
   */
  private val template = SecondaryButtonPreviewState()
  override val values: Sequence<SecondaryButtonPreviewState> =
      sequenceOf(
          template,
          template.copy(icon = R.drawable.ic_edit),
      )
}
