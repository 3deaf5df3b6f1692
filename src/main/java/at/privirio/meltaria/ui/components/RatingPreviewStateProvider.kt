/*
 * Supplies rating previews with pairs of a value and an optional count. The first pair has a count
 * of 24, and the rest give values 0 to 5 without any count.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class RatingPreviewStateProvider : PreviewParameterProvider<Pair<Int, Int?>> {
    override val values: Sequence<Pair<Int, Int?>> =
        sequenceOf(
            Pair(3, 24),
            Pair(0, null),
            Pair(1, null),
            Pair(2, null),
            Pair(3, null),
            Pair(4, null),
            Pair(5, null),
            Pair(5, null),
        )
}
