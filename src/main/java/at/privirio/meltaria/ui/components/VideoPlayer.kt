package at.privirio.meltaria.ui.components

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(url: String,
                onIsPlayingChanged: (Boolean) -> Unit = {},
                onControllerVisibilityChange: (Boolean) -> Unit = {},
                gifMode: Boolean = false) {
    val context = LocalContext.current
    // Rebuilt when url or gifMode changes; later changes to the callbacks alone
    // are not applied to this player.
    val player = remember(url, gifMode) {
        ExoPlayer.Builder(context).build().apply {
            // Set the media item to be played.
            setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            // Prepare the player.
            prepare()
            // Start the playback.
            playWhenReady = true

            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Forward to the callback parameter, not this override
                    onIsPlayingChanged.invoke(isPlaying)
                }
            })

            if (gifMode) {
                // Gif mode loops the clip forever.
                repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }

    // Release the player when the composable leaves the composition (to free up the memory)
    DisposableEffect(player) {
        // Runs when the composable leaves the composition or the player is replaced.
        onDispose {
            player.release()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Show the player view in an Android view
        key(player) {
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    // Width fills the parent and height follows the video's aspect ratio.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setShowPreviousButton(false)
                    setShowNextButton(false)
                    if (!gifMode) {
                        // 0 is View.VISIBLE, so the callback gets true while the controls are
                        // shown.
                        setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                            onControllerVisibilityChange(visibility == 0)
                        })
                        // The controls auto-hide 1.5 seconds after they appear, and start hidden.
                        controllerShowTimeoutMs = 1500
                        hideController()
                    } else {
                        // With no controller in gif mode, onControllerVisibilityChange is never
                        // called.
                        useController = false
                    }

                    // Provide the media item for the current url to the player
                    val mediaItem = MediaItem.fromUri(url)
                    player.setMediaItem(mediaItem)

                    setPlayer(player)
                }
            },
            modifier = Modifier
        )
        }
    }
}
