/*
 * Supplies four outline button preview states, each copied from one default template with at most
 * one field changed: the template itself, one with the minus icon, one DENSE and one HUGH.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import at.privirio.meltaria.R

class OutlineButtonStateProvider : PreviewParameterProvider<OutlineButtonPreviewState> {
    private val template = OutlineButtonPreviewState()
    override val values: Sequence<OutlineButtonPreviewState> = sequenceOf(
        template,
        template.copy(icon = R.drawable.ic_minus),
        template.copy(size = OutlineButtonSize.DENSE),
        template.copy(size = OutlineButtonSize.HUGH)
    )
}
