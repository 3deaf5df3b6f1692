/*
 * Supplies two semantic color sets to parameterized previews, default and then weightLoss, so a
 * preview renders once per set.
 */
package at.privirio.meltaria.ui.previews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.SemanticColors

class ThemeColorParameterProvider : PreviewParameterProvider<SemanticColors> {
    override val values: Sequence<SemanticColors> = sequenceOf(
        MeltaRiaColors.default,
        MeltaRiaColors.weightLoss
    )

}
