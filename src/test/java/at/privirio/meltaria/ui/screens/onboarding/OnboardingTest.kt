/*
 * Drives a first start of MainActivity under Robolectric through each onboarding page, then
 * launches it again inside the same Host.start() block and expects to go straight home. On the
 * notification page, the continue button stays disabled until the recipe of the day is switched on
 * and the notification permission comes back granted.
 */
package at.privirio.meltaria.ui.screens.onboarding

import android.Manifest
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstStartShowsTheOnboardingOnceThenHome() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                Host.waitFor(compose, hasText("Jetzt starten"))
                compose.onNodeWithText("Jetzt starten").performClick()
                Host.waitFor(compose, hasText("Ich habe bereits einen Account"))
                // Skipping the login page goes on to the notification page without signing in.
                compose.onNodeWithText("Überspringen").performClick()

                // Notification opt-in: "Weiter" opens up once the recipe of the day is on and allowed.
                Host.waitFor(compose, hasText("Rezept des Tages"))
                compose.onNodeWithText("Weiter").assertIsNotEnabled()
                compose.onNodeWithText("Rezept des Tages").performClick()
                // Clicking the option makes the app ask for POST_NOTIFICATIONS. This grants that
                // request, and the helper asserts it was the only permission in it.
                scenario.allowRequestedPermission(Manifest.permission.POST_NOTIFICATIONS)
                Host.waitFor(compose, hasText("Weiter") and isEnabled())
                compose.onNodeWithText("Weiter").performClick()

                Host.waitFor(compose, hasText("Schon ab 2,95 Euro im Monat "))
                compose.onNodeWithText("Überspringen").performClick()
                Host.waitFor(compose, hasText("Home") and isSelected())
            }
            // The next start goes straight home.
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                Host.waitFor(compose, hasText("Home") and isSelected())
                // The activity's use case must report the onboarding as finished. first() takes
                // the flow's current value and blocks the main thread until it emits.
                scenario.onActivity { assertTrue(runBlocking { it.onboardingUseCase.hasFinishedOnboarding.first() }) }
                compose.waitForIdle()
                compose.onAllNodesWithText("Jetzt starten").assertCountEquals(0)
            }
        }
    }
}
