package at.privirio.meltaria

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsSelected
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheHomeFeedFromTheServer() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                // "BREAKFAST" is a quick finder entry of the stub's home screen blocks.
                Host.waitFor(compose, hasText("BREAKFAST", substring = true))
                compose.onNodeWithText("Home").assertIsSelected()
            }
        }
    }
}
