/*
 * Defines three pill-shaped chip composables and their previews. SolidChip draws a filled gray
 * pill holding text and a close icon, and the whole pill is clickable. OutlineChip draws a
 * bordered pill, supplies its color as the content color, and hands the theme's small medium text
 * style to its content lambda. ChipList wraps one OutlineChip per string in a FlowRow and reports
 * taps as item indices.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.circleCornerShape
import at.privirio.meltaria.ui.theme.colorGray200
import at.privirio.meltaria.ui.theme.colorGray600
import at.privirio.meltaria.ui.theme.colorGray900

import com.google.accompanist.flowlayout.FlowRow

@Composable
fun SolidChip(text: String, onClick: () -> Unit = {}) {
    // The clip comes before clickable and background, so the ripple and the gray fill both stay
    // inside the rounded shape.
    Row(
        modifier = Modifier
            .clip(circleCornerShape)
            .clickable(onClick = onClick)
            .background(colorGray200)
            .padding(start = 11.dp, top = 5.5.dp, end = 10.dp, bottom = 6.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = colorGray600,
            style = MeltaRiaTheme.typography.sm.medium
        )
        Spacer(Modifier.width(4.dp))
        // Passing null as the content description gives the close icon no accessibility label of
        // its own.
        Icon(
            painterResource(R.drawable.ic_close),
            null,
            Modifier.size(18.dp),
            tint = colorGray600
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun SolidChipPreview() = MeltaRiaTheme {
    SolidChip(text = "12 Min.")
}

@Composable
fun OutlineChip(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color = colorGray900,
    content: @Composable (TextStyle) -> Unit
) {
    // The caller's modifier goes on this outer Box, so layout modifiers passed in do not change
    // the border or the click area.
    Box(modifier = modifier) {
        // Text and Icon inside the content default to LocalContentColor, so they take the same
        // color as the border.
        CompositionLocalProvider(LocalContentColor provides color) {
            Box(
                modifier = Modifier
                    .border(1.dp, color, circleCornerShape)
                    .let {
                        // Clickable is added only when a handler exists, so read-only chips show
                        // no ripple and expose no click action.
                        if (onClick == null)
                            it
                        else
                            it.clickable(onClick = onClick)
                    }
                    .padding(horizontal = 12.dp, vertical = 4.5.dp)
            ) {
                val style = MeltaRiaTheme.typography.sm.medium
                content(style)
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun Preview() = MeltaRiaTheme {
    OutlineChip {
        Text(text = "hui", style = it)
    }
}

@Composable
fun ChipList(
    items: List<String>,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null,
    color: Color = colorGray900
) {
    // Chips are 5dp apart within a row, and wrapped rows are 10dp apart.
    FlowRow(modifier, mainAxisSpacing = 5.dp, crossAxisSpacing = 10.dp) {
        items.forEachIndexed { i, tag ->
            OutlineChip(color = color, onClick = onClick?.let { { it(i) } }) {
                Text(text = tag, style = it)
            }
        }
    }
}

@Preview
@Composable
private fun TagListPreview() {
    MeltaRiaTheme {
        Surface {
            // Duplicate entries render as separate chips, because items are not deduplicated.
            ChipList(items = listOf("kalt", "tipp", "schnell", "schnell", "schnell", "schnell", "schnell", "schnell", "8 Min."))
        }
    }
}
