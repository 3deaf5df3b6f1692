/*
 * Builds two profile menu rows on the shared ButtonBase with primaryButtonColors: one with an
 * optional trailing arrow icon, one with a trailing Toggle. Both give the label weight 1f, so it
 * takes the leftover space and the trailing element sits after it. The click is handled by the
 * whole button, not by the icon or toggle. Each row has a preview rendered inside MeltaRiaTheme
 * with previewThemeColor.
 */
package at.privirio.meltaria.ui.screens.profile.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.ButtonBase
import at.privirio.meltaria.ui.components.ButtonText
import at.privirio.meltaria.ui.components.Toggle
import at.privirio.meltaria.ui.components.primaryButtonColors
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ProfileMenuButton(
    text: String,
    arrow: Boolean = false,
    onClick: () -> Unit = {},
) {
    ButtonBase(
        colors = primaryButtonColors(),
        onClick = onClick,
    ) {
        ButtonText(
            text = text,
            modifier = Modifier.weight(weight = 1f),
        )
        if (arrow) {
            // The arrow has a null contentDescription, so accessibility services read only the
            // label.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
private fun ProfileMenuButtonPreview() {
    MeltaRiaTheme(
        previewThemeColor,
    ) {
        ProfileMenuButton(
            text = "Menu item",
            arrow = true,
        )
    }
}

/**
 * The default onClick does nothing, so the row does not react to taps unless a handler is passed.
 */
@Composable
fun ProfileMenuSwitch(
    text: String,
    onClick: () -> Unit = {},
    checked: Boolean,
) {
    ButtonBase(
        colors = primaryButtonColors(),
        onClick = onClick,
    ) {
        ButtonText(
            text = text,
            modifier = Modifier.weight(weight = 1f),
        )
        // Toggle gets no callback here. A tap calls onClick on the row, and the caller must pass
        // the new checked value back in.
        Toggle(checked)
    }
}

@Preview
@Composable
private fun ProfileMenuSwitchPreview() {
    MeltaRiaTheme(
        previewThemeColor,
    ) {
        ProfileMenuSwitch(
            text = "Menu item",
            checked = true,
        )
    }
}
