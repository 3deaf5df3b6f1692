/*
 * Shows a VideoPlayer for the given url inside BasicDialog. Dismissal goes straight to the
 * caller's onDismissRequest, and the dialog holds no state of its own.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.ui.components.VideoPlayer
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun VideoPlayerDialog(url: String, onDismissRequest: () -> Unit) {
    // Only onDismissRequest is passed, so tap-outside and padding keep BasicDialog's defaults.
    BasicDialog(onDismissRequest = onDismissRequest) {
        VideoPlayer(url = url)
    }
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        // The full-screen gray box gives the dialog a visible backdrop in the preview.
        Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) {
            VideoPlayerDialog(
                url = "https://media.example/intro.mp4",
                onDismissRequest = {}
            )
        }
    }
}
