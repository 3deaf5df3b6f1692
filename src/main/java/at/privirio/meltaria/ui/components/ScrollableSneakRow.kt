/*
 * Lays out a given number of items in a horizontally scrolling row and gives each the same width
 * from rememberElementWidth, so that about itemsOnScreen items are visible at once. The content
 * lambda gets each index with that width and must apply the width itself.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.rememberElementWidth

@Composable
fun ScrollableSneakRow(
    items: Int,
    horizontalContentPadding: Dp = 15.dp,
    itemsOnScreen: Double = 2.0,
    gap: Dp = 15.dp,
    content: @Composable RowScope.(index: Int, width: Dp) -> Unit
) {
    // Width of a single item so that about itemsOnScreen items fit into the visible area
    val elementWidth = rememberElementWidth(
        itemsOnScreen.toFloat(),
        gap.value,
        gap
    )

    // Padding comes after horizontalScroll, so the edge padding scrolls with the content. The
    // IntrinsicSize.Min height sizes the row from its children's intrinsic heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = horizontalContentPadding),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.Top
    ) {
        // All items are composed eagerly rather than lazily, and an items value of zero or less
        // leaves the row empty.
        for (i in 0 until items) { content(i, elementWidth) }
    }
}

@PreviewFullScreen
@Composable
private fun ScrollableSneakRowPreview() {
    MeltaRiaTheme {
        // Nine boxes, each set to the computed width, show about two items per screen.
        ScrollableSneakRow(items = 9, itemsOnScreen = 2.0, gap = 15.dp) { index, width ->
            Box(Modifier.width(width)) { Text(text = "Item $index") }
        }
    }
}
