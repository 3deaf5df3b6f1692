/*
 * Draws a read-only Material 3 switch coloured from the theme's toggle palette, with a preview
 * showing both states.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Passing null for onCheckedChange makes the Switch passive, so a tap does nothing here and the
 * caller must flip `checked`, for example from a clickable parent row.
 */
@Composable
fun Toggle(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    Switch(
        checked = checked,
        onCheckedChange = null,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MeltaRiaTheme.colors.toggle.circleActiveFill,
            checkedTrackColor = MeltaRiaTheme.colors.toggle.backgroundActiveFill,
            uncheckedThumbColor = MeltaRiaTheme.colors.toggle.circleDefaultFill,
            uncheckedTrackColor = MeltaRiaTheme.colors.toggle.backgroundDefaultFill,
            uncheckedBorderColor = Color.Transparent,
        )
    )
}

@Preview
@Composable
private fun Preview() {
    // Toggle reads MeltaRiaTheme.colors, so the preview must run inside the theme.
    MeltaRiaTheme(colors = previewThemeColor) {
        Row {
            Toggle(true)
            Spacer(Modifier.width(4.dp))
            Toggle(false)
        }
    }
}
