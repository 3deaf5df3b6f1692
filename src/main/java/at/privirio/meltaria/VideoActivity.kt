/*
 * Plays one video full screen. Callers go through start, which puts the URL into the launch
 * intent, and onCreate reads it back and passes it to VideoScreen, whose close action finishes the
 * activity. After the content is set, hideSystemUI removes the action bar and status bar. It picks
 * between the legacy fullscreen flag and the insets controller by API level.
 */
package at.privirio.meltaria

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

class VideoActivity : ComponentActivity() {

    companion object {
        /**
         * Extra key shared by start and onCreate; both must use the same key for the URL to
         * arrive.
         */
        private const val BUNDLE_KEY_VIDEO_URL = "video_url"

        /**
         * Starts this activity.
         *
         * @param context The context to start the activity from.
         * @param video The video which should be played by this activity.
         */
        fun start(context: Context, video: String) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra(BUNDLE_KEY_VIDEO_URL, video)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, because VideoScreen takes a non-null String.
        val videoURL: String = intent.getStringExtra(BUNDLE_KEY_VIDEO_URL) ?: ""

        setContent {
            MeltaRiaTheme {
                VideoScreen(
                    url = videoURL,
                    onClose = {
                        finish()
                    }
                )
            }
        }

        hideSystemUI()
    }

    fun hideSystemUI() {
        actionBar?.hide()

        // Allow full screen layout.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Below Android 11 (API 30) the window has no insets controller, so the fullscreen flag
        // hides the status bar instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.statusBars())

                // The hidden status bar shows briefly when the user swipes from the screen edge,
                // then hides again.
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

        }
    }
}
