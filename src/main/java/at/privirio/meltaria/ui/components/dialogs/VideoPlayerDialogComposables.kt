/*
 * Shows VideoPlayerDialog for a fixed video with an empty trailing lambda.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.Composable

private val videoPlayerDialogContent1 = @Composable {
    VideoPlayerDialog(url = "https://video.cookbook.example/preparation-steps/8717.mp4") { }
}
