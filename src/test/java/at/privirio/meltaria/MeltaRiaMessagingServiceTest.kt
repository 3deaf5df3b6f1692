/*
 * Sends MeltaRiaMessagingService a data message carrying recipe 8 and checks the notification it
 * posts: exactly one, on an existing recipe-of-the-day channel, with the default title. The
 * notification's tap intent must then start MainActivity on recipe 8. After that, an intent with
 * the extra recipe set to 9, delivered to the running activity, must show recipe 9. Before the
 * service is built, the app is launched past onboarding once and closed, and the notification
 * permission is granted.
 */
package at.privirio.meltaria

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class MeltaRiaMessagingServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun recipeMessageShowsTheRecipeOfTheDayNotificationWhoseTapOpensTheRecipe() {
        Host.start().use {
            val app = ApplicationProvider.getApplicationContext<Application>()
            compose.launchPastOnboarding().close()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val service = Robolectric.buildService(MeltaRiaMessagingService::class.java).create().get()

            service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("recipe", "8").build())

            val manager = app.getSystemService(NotificationManager::class.java)!!
            // single fails when there is no notification as well as when there is more than one.
            val notification = shadowOf(manager).allNotifications.single()
            assertEquals("recipe-of-the-day", notification.channelId)
            assertNotNull(manager.getNotificationChannel(notification.channelId))
            // The message carries only the recipe id, so the default title string is expected.
            assertEquals(app.getString(R.string.notification_recipe_of_the_day_default_title), shadowOf(notification).contentTitle)

            // The tap starts the notification's intent: MainActivity opens on recipe 8.
            val tap = shadowOf(notification.contentIntent).savedIntents.last()
            ActivityScenario.launch<MainActivity>(tap).use { scenario ->
                compose.waitUntilShown(hasText("Jacket Potatoes with Linseed Oil Quark"))

                // A notification that the system shows hands its data over as extras.
                val tray = Intent(app, MainActivity::class.java).putExtra("recipe", "9")
                // Sent to the activity that is already open, so the second recipe has to be
                // reached through onNewIntent.
                scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tray) }
                compose.waitUntilShown(hasText("Pumpkin Soup with Roasted Seeds"))
            }
        }
    }
}
