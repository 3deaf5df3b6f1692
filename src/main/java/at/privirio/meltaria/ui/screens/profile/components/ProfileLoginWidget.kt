/*
 * Draws a full-width secondary button labelled Login that passes taps on to the caller, and adds a
 * themed preview.
 */
package at.privirio.meltaria.ui.screens.profile.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.SecondaryButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ProfileLoginWidget(
    onClick: () -> Unit = {}
) {
    // With the default onClick, taps do nothing.
    SecondaryButton(
        text = "Login",
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick
    )
}

@PreviewFullScreen
@Composable
private fun ProfileLoginWidgetPreview() {
    // The theme wrapper makes the preview render with app styling.
    MeltaRiaTheme {
        ProfileLoginWidget()
    }
}
