/*
 * Checks that VideoActivity.start builds an intent which, once launched, shows a PlayerView whose
 * player holds the given video's URI. The bare host activity only records the start instead of
 * running it. So the test takes that recorded intent, launches it through ActivityScenario, and
 * searches the window's views for the player.
 */
package at.privirio.meltaria

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Searches the view tree depth-first and returns the first PlayerView found, or null if there
     * is none under this view.
     */
    private fun View.playerView(): PlayerView? = this as? PlayerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).playerView() } }

    @Test
    fun startShowsThePlayerWithTheGivenVideo() {
        val video = Uri.fromFile(File.createTempFile("tip", ".mp4")).toString()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        VideoActivity.start(host, video)

        ActivityScenario.launch<VideoActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity {
                val player = it.window.decorView.playerView()!!.player!!
                assertEquals(Uri.parse(video), player.currentMediaItem!!.localConfiguration!!.uri)
            }
        }
    }
}
