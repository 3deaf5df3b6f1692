/*
 * Lays out the video screen: a full-size box holds the player and a close button in the top-right
 * corner. The player reports playback and controller visibility back through callbacks. The button
 * fades in whenever the player controls are showing or playback is stopped, and tapping it calls
 * onClose.
 */
@file:JvmName("VideoActivityKt")

package at.privirio.meltaria

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import at.privirio.meltaria.ui.components.VideoPlayer

@Composable
fun VideoScreen(url: String, onClose: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Das Video-Widget gibt Signale an das VideoScreen weiter, um die Sichtbarkeit des Close-Buttons zu steuern.
        var isControllerVisible by remember { mutableStateOf(false) }
        // Starts false, so the close button shows (false || !false = true) until the player
        // reports that playback began.
        var isPlaying by remember { mutableStateOf(false) }
        // Recomputed from both states: controls hidden while playing gives false || !true = false
        // and hides the button, while pausing with controls hidden gives true.
        val showCloseButton by remember { derivedStateOf { isControllerVisible || !isPlaying } }

        // The callbacks only write state; the derived flag then shows or hides the button on the
        // next recomposition.
        VideoPlayer(
            url = url,
            onIsPlayingChanged = { playing -> isPlaying = playing },
            onControllerVisibilityChange = { visible -> isControllerVisible = visible }
        )

        // Der Close-Button mit Fade-In / Fade-Out Animation
        AnimatedVisibility(
            visible = showCloseButton,
            modifier = Modifier
                .align(Alignment.TopEnd) // Position oben rechts
                .zIndex(1f) // Sicherstellen, dass der Button über dem Video liegt
        ) {
            // Only calls onClose; in VideoActivity that finishes the activity.
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = "Close Video")
            }
        }
    }
}
