/*
 * Two tab composables styled from MeltaRiaTheme, each with a preview. TabFilled builds its own
 * clickable rounded box whose text and fill colors animate between the active and default theme
 * colors as selected changes. TabText instead passes the theme's selected and unselected colors to
 * the Material3 Tab. Both render text through StringResource.display() and default onSelect to a
 * no-op, so previews need no handler. The caller owns the selection state.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun TabFilled(
    text: StringResource,
    selected: Boolean,
    onSelect: () -> Unit = {}
) {
    // When selected flips, the color eases toward the new target instead of jumping. The label
    // only names the animation for tooling.
    val contentColor by animateColorAsState(
        label = "tab filled content",
        targetValue = when {
            selected -> MeltaRiaTheme.colors.tabNavigation.tabFilledActiveText
            else -> MeltaRiaTheme.colors.tabNavigation.tabFilledDefaultText
        }
    )
    val fillColor by animateColorAsState(
        label = "tab filled background",
        targetValue = when {
            selected -> MeltaRiaTheme.colors.tabNavigation.tabFilledActiveFill
            else -> MeltaRiaTheme.colors.tabNavigation.tabFilledDefaultFill
        }
    )

    // Modifier order matters here. Clip comes before background so the fill stays inside the
    // rounded shape. Clickable comes before padding so the whole padded area, including the 15dp
    // by 10dp inset, takes taps.
    Box(
        modifier = Modifier
            .clip(MeltaRiaTheme.shape.roundedMd)
            .background(fillColor)
            .clickable(onClick = onSelect)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text.display(),
            color = contentColor,
            style = MeltaRiaTheme.typography.sm.medium
        )
    }
}

@Preview
@Composable
private fun PreviewFilled() {
    MeltaRiaTheme {
        // An unselected and a selected tab sit side by side for visual comparison.
        Row(
            horizontalArrangement = Arrangement.Center,
        ) {
            TabFilled(
                text = StringResource.Text("Tab"),
                selected = false
            )

            TabFilled(
                text = StringResource.Text("Tab"),
                selected = true
            )
        }
    }
}


@Composable
fun TabText(
    text: StringResource,
    selected: Boolean,
    onSelect: () -> Unit = {}
) {
    // The selection colors are handed to Material Tab, which applies them itself, so no animation
    // is set up here.
    Tab(
        selected = selected,
        onClick = onSelect,
        text = {
            Text(
                text = text.display(),
                style = MeltaRiaTheme.typography.sm.medium
            )
        },
        selectedContentColor = MeltaRiaTheme.colors.tabNavigation.tabTextActive,
        unselectedContentColor = MeltaRiaTheme.colors.tabNavigation.tabTextDefault
    )
}

@Preview
@Composable
private fun PreviewText() {
    MeltaRiaTheme {
        Row(
            horizontalArrangement = Arrangement.Center
        ) {
            TabText(
                text = StringResource.Text("Tab"),
                selected = false
            )

            TabText(
                text = StringResource.Text("Tab"),
                selected = true
            )
        }
    }
}
