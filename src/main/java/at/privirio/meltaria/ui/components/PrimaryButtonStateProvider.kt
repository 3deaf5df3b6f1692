/*
 * Feeds button previews five variants made by copying one default state. They are plain, active,
 * with a share icon, active with the icon, and active but disabled with the icon.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import at.privirio.meltaria.R

internal class PrimaryButtonStateProvider : PreviewParameterProvider<PrimaryButtonPreviewState> {
    /**
     * By default the state is inactive, enabled and has no icon. Each copy below changes only the
     * fields it names.
     */
    private val template = PrimaryButtonPreviewState()

    override val values: Sequence<PrimaryButtonPreviewState> =
        sequenceOf(
            template,
            template.copy(isActive = true),
            template.copy(icon = R.drawable.ic_share),
            template.copy(isActive = true, icon = R.drawable.ic_share),
            template.copy(isActive = true, enabled = false, icon = R.drawable.ic_share),
        )
}
