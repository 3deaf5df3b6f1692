package at.privirio.meltaria

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val service = Robolectric.buildService(MeltaRiaMessagingService::class.java).create().get()

            service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("recipe", "3").build())

            val manager = app.getSystemService(NotificationManager::class.java)!!
            val notification = shadowOf(manager).allNotifications.single()
            assertEquals("recipe-of-the-day", notification.channelId)
            assertNotNull(manager.getNotificationChannel(notification.channelId))
            assertEquals(app.getString(R.string.notification_recipe_of_the_day_default_title), shadowOf(notification).contentTitle)

            // The tap starts the notification's intent: MainActivity opens on recipe 3.
            val tap = shadowOf(notification.contentIntent).savedIntents.last()
            ActivityScenario.launch<MainActivity>(tap).use {
                Host.waitFor(compose, hasText("Chickpea Curry with Spinach"))
            }
        }
    }
}
