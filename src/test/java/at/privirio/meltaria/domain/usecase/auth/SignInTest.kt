package at.privirio.meltaria.domain.usecase.auth

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.domain.model.MeltaRiaUrls
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signInInTheBrowserComesBackAsTheSignedInUser() =
        signInThrough("meltaria://userLogin?userToken=token-anna")

    @Test
    fun aSignInLinkWithFurtherParametersSignsInWithTheTokenAlone() =
        signInThrough("meltaria://userLogin?userToken=token-anna&source=web")

    private fun signInThrough(link: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                Host.waitFor(compose, hasText("Jetzt starten"))
                compose.onNodeWithText("Jetzt starten").performClick()
                Host.waitFor(compose, hasText("Ich habe bereits einen Account"))
                compose.onNodeWithText("Ich habe bereits einen Account").performClick()

                // The browser is not run; Robolectric records the started intent, which is checked
                // for a VIEW action on the sign-in URL.
                val browser = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, browser.action)
                assertEquals(MeltaRiaUrls.MeltaRiaUrlsDE().signIn, browser.dataString)

                // The sign-in page hands the token back to the running app.
                val login = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                // callActivityOnNewIntent delivers the link to the activity that is already
                // running, as onNewIntent would, rather than starting a new activity.
                scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, login) }
                // Signed in, the onboarding leaves the login page for the next one.
                Host.waitFor(compose, hasText("Bleiben Sie immer auf dem Laufenden"))
            }
        }
    }
}
