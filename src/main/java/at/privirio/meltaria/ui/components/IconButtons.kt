/*
 * Provides a back-arrow icon button plus a themed preview of it. The caller supplies the click
 * action and tint, which default to doing nothing and to the surrounding content color.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun BackNavigationIconButton(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    onClick: () -> Unit = {}
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription gives the icon no spoken label of its own.
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = tint)
    }
}

@Preview
@Composable
private fun BackNavigationIconButtonPreview() {
    // The preview shows the button with every default inside the app theme.
    MeltaRiaTheme {
        BackNavigationIconButton()
    }
}
