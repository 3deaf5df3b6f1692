/*
 * Checks under Robolectric that the app's notification topic subscriptions follow the user's
 * recipe-of-the-day setting, by reading the app's messages under the "Lifecycle" log tag. The test
 * grants the notification permission and starts the stub host. It then launches past onboarding
 * and waits for the first two topic changes. Next it switches the setting on from the account
 * screen and waits for a subscribe message. Because the log only grows, topicChanges is read again
 * after every step, and only its newest entries are compared.
 */
package at.privirio.meltaria.lifecycle

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class NotificationsLifecycleTest {
    /**
     * An empty compose rule hosts no activity of its own; it attaches to the activity that
     * launchPastOnboarding starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The topic changes the lifecycle logs, latest last. */
    private fun topicChanges() = ShadowLog.getLogsForTag("Lifecycle").map { it.msg }
        .filter { it.startsWith("NotificationsLifecycle.") }

    @Test
    fun theDeFlavorSubscribesToItsTopicOnlyWhileTheUserWantsTheRecipeOfTheDay() {
        // The permission is granted before launch, so the app runs with notifications already
        // allowed.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Host.start().use {
            compose.launchPastOnboarding().use {
                // Polls until at least two topic messages exist, so that takeLast(2) below
                // compares two real entries.
                compose.eventually { topicChanges().size >= 2 }
                // With the setting off at first start, both topic messages are unsubscribes, the
                // "recipe-of-the-day" one logged last.
                assertEquals(
                    listOf("NotificationsLifecycle.unsubscribe ! recipe-of-the-day-us", "NotificationsLifecycle.unsubscribe recipe-of-the-day"),
                    topicChanges().takeLast(2)
                )

                compose.onNodeWithContentDescription("Account").performClick()
                // The setting sits further down the account screen, so it is scrolled into view
                // before the click.
                compose.onNodeWithText("Recipe of the day").performScrollTo().performClick()
                compose.eventually { topicChanges().last() == "NotificationsLifecycle.subscribe recipe-of-the-day" }
                // The entry just before the new subscribe is still the earlier unsubscribe, so
                // switching the setting on logged no other topic change in between.
                assertEquals("NotificationsLifecycle.unsubscribe ! recipe-of-the-day-us", topicChanges().dropLast(1).last())
            }
        }
    }
}
