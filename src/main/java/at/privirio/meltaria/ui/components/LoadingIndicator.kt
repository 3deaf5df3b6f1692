/*
 * Wraps Material 3's indeterminate linear progress bar so callers show loading through one shared
 * component, passing only a modifier; the preview renders it inside the app theme.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    LinearProgressIndicator(modifier = modifier)
}

@Preview(showBackground = true)
@Composable
private fun LoadingIndicatorPreview() {
    MeltaRiaTheme {
        LoadingIndicator()
    }
}
