/*
 * Feeds a preview pairs of a zero-based index and a total. The totals are 4, 6 and 10, and each
 * total comes with index 0, its last index and some in between.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PositionIndicatorStateProvider : PreviewParameterProvider<Pair<Int, Int>> {
    override val values: Sequence<Pair<Int, Int>> =
        sequenceOf(
            Pair(0, 4),
            Pair(2, 4),
            Pair(3, 4),
            Pair(0, 6),
            Pair(2, 6),
            Pair(5, 6),
            Pair(0, 10),
            Pair(1, 10),
            Pair(4, 10),
            Pair(5, 10),
            Pair(8, 10),
            Pair(9, 10),
        )
}
