/*
 * Supplies four tertiary button preview variants, each copied from one outlined-favorite template
 * with a changed text, icon or tint.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.colorOrange600

class TertiaryButtonStateProvider : PreviewParameterProvider<TertiaryButtonPreviewState> {
    private val template = TertiaryButtonPreviewState("Speichern", R.drawable.ic_favorite_outlined)

    /**
     * Only the second variant sets iconColor, and the others keep Unspecified from the template.
     */
    override val values = sequenceOf(
        template,
        template.copy(text = "Gespeichert", icon = R.drawable.ic_favorite, iconColor = colorOrange600),
        template.copy(text = "Teilen", icon = R.drawable.ic_share),
        template.copy(text = "Drucken", icon = R.drawable.ic_printer),
    )
}
