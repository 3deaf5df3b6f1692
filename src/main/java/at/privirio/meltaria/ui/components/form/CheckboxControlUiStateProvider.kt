/*
 * Supplies three checked and label pairs to the CheckboxControl preview, which renders once per
 * pair: unchecked, checked, and checked with a long label to test wrapping.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

class CheckboxControlUiStateProvider : PreviewParameterProvider<Pair<Boolean, String>> {

    override val values: Sequence<Pair<Boolean, String>> =
        sequenceOf(
            Pair(false, "Is not checked"),
            Pair(true, "Is checked"),
            Pair(
                true,
                "With a very long two line label that will be soo long it is soo crazy",
            ),
        )
}
