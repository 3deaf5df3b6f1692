package at.privirio.meltaria

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import at.privirio.meltaria.ui.screens.home.startApp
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
    fun startShowsTheHomeFeedFromTheServerAfterTheOnboarding() {
        Host.start().use {
            // startApp goes through the first start's onboarding and waits for the stub's
            // "Recipe of the day" block.
            compose.startApp().use {
                compose.onNodeWithText("Home").assertIsSelected()
            }
        }
    }
}
