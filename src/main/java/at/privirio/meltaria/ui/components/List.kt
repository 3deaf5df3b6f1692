/*
 * Draws one bulleted list entry as a row: a 12.dp gutter with a small round dot in the theme's
 * primary text color, an 8.dp gap, then a column that fills the remaining width with the caller's
 * content.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * With the default 9.dp top padding and the 5.dp dot, the dot's center sits 11.5.dp below the
 * row's top edge.
 */
@Composable
fun BulletPointListItem(
    modifier: Modifier = Modifier,
    pointPaddingTop: Dp = 9.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.width(12.dp)
        ) {
            // Padding comes before size, so the 5.dp circle sits below the padding rather than
            // shrinking inside it.
            Box(
                modifier = Modifier
                    .padding(top = pointPaddingTop)
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(MeltaRiaTheme.colors.text.primary)
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) takes the width left after the 20.dp of gutter and gap, so long content wraps
        // within the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
            content = content
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BulletPointListItemPreview() {
    MeltaRiaTheme {
        BulletPointListItem {
        }
    }
}
