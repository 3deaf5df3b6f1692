/*
 * Supplies preview inputs as (selected, label) pairs: unselected, selected, and selected with a
 * label long enough to need two lines.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class RadioControlUiStateProvider : PreviewParameterProvider<Pair<Boolean, String>> {
    override val values: Sequence<Pair<Boolean, String>> = sequenceOf(
        false to "Is not checked",
        true to "Is checked",
        true to "With a very long two line label that will be soo long it is soo crazy",
    )
}
