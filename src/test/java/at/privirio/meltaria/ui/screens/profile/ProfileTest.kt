/*
 * Drives the profile screen of MainActivity under Robolectric. Each test skips the onboarding,
 * opens the account tab and signs in by handing a login deep link with token-anna back to the
 * running activity. Outgoing links are checked on the intents Robolectric records as started.
 * Server-side effects are checked with plain HTTP requests to the host's base URL.
 */
package at.privirio.meltaria.ui.screens.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.domain.model.MeltaRiaUrls
import at.privirio.meltaria.eventually
import at.privirio.meltaria.ui.screens.onboarding.allowRequestedPermission
import at.privirio.meltaria.ui.screens.onboarding.skipOnboarding
import at.privirio.meltaria.viewWithText
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val urls = MeltaRiaUrls.MeltaRiaUrlsDE()

    /**
     * Scrolls each entry into view before clicking, so entries further down the profile's
     * scrolling list are reached too.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Takes the next intent Robolectric recorded as started from the application. Each call
     * removes one intent from that queue, so every link check consumes exactly the intent its own
     * click started.
     */
    private fun nextStartedActivity(): Intent {
        var started: Intent? = null
        compose.eventually { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** On the profile, "Login" opens the sign-in page, which hands the token back to the app. */
    private fun signIn(scenario: ActivityScenario<MainActivity>) {
        Host.waitFor(compose, hasText("Login"))
        click("Login")
        assertEquals(urls.signIn, nextStartedActivity().dataString)
        val login = Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"))
        // The token arrives through onNewIntent on the activity that is already running, not
        // through a new launch. The username anna_k appearing confirms the sign-in.
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, login) }
        Host.waitFor(compose, hasText("anna_k"))
    }

    private fun openProfile(scenario: ActivityScenario<MainActivity>) {
        compose.skipOnboarding()
        compose.onNodeWithContentDescription("Account").performClick()
        signIn(scenario)
    }

    @Test
    fun overviewLinksAndTheRecipeOfTheDayNotification() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                openProfile(scenario)
                click("Rate the app")
                assertEquals("market://details?id=${app.packageName}", nextStartedActivity().dataString)
                click("Imprint")
                assertEquals(urls.imprint, nextStartedActivity().dataString)
                click("Email support")
                // Support mail goes through a chooser: the started intent wraps the mail intent in
                // EXTRA_INTENT, and that intent's single recipient must be the support address.
                val mail = nextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(urls.supportMail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

                // Privacy settings open the consent manager, once the first start's message is answered.
                scenario.viewWithText("Accept")!!.performClick()
                click("Privacy settings")
                compose.eventually { scenario.viewWithText("Privacy options") != null }

                // Turning the recipe of the day on asks for the notification permission; until it is
                // granted, a hint says that notifications are off.
                val hint = "Notifications are turned off for this app. Allow them in the system settings to get the recipe of the day."
                click("Recipe of the day")
                Host.waitFor(compose, hasText(hint))
                // The hint appears as soon as the option is switched on while the permission is
                // missing. It must vanish once the grant comes back.
                scenario.allowRequestedPermission(Manifest.permission.POST_NOTIFICATIONS)
                compose.eventually { compose.onAllNodesWithText(hint).fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    @Test
    fun detailsAvatarEditSignOutAndDeleteAccount() {
        Host.start().use { server ->
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                openProfile(scenario)
                click("anna_k")

                // A new avatar from the camera, which writes the photo to the file provider's URI.
                compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
                click("Take Photo")
                scenario.allowRequestedPermission(Manifest.permission.CAMERA)
                compose.waitForIdle()
                // Plays the camera app: finds the ACTION_IMAGE_CAPTURE request, writes a 40×30 PNG
                // to its EXTRA_OUTPUT URI and returns RESULT_OK with an empty intent. A camera app
                // given EXTRA_OUTPUT puts the photo at that URI, not in the result.
                scenario.onActivity { activity ->
                    val camera = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                        .first { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
                    activity.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
                        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
                }
                // The upload counts as done once the host serves avatars/1 with status 200.
                compose.eventually { status(server.baseUrl() + "avatars/1") == 200 }

                click("Edit profile")
                Host.waitFor(compose, hasText("Anna"))
                compose.onNodeWithText("Anna").performTextReplacement("Annika")
                click("Save")
                compose.onNodeWithContentDescription("Back").performClick()
                Host.waitFor(compose, hasText("Annika"))

                click("Sign out")
                signIn(scenario)
                click("anna_k")
                click("Delete account")
                compose.onNodeWithText("Delete").performClick()
                // The delete request starts after a short pause on the main thread.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                Host.waitFor(compose, hasText("Login"))
                // The deleted account's token must now be refused with 401.
                assertEquals(401, status(server.baseUrl() + "user/getInfo", "token-anna"))
            }
        }
    }

    /**
     * responseCode sends the request and returns the status code. The token, when given, goes in a
     * Token header.
     */
    private fun status(url: String, token: String? = null) =
        (URL(url).openConnection() as HttpURLConnection).run {
            token?.let { setRequestProperty("Token", it) }
            responseCode
        }
}
