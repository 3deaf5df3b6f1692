/*
 * Checks the hidden settings screen for what its choices change in MainActivity and for whether
 * they persist. The first test picks playground staging, the US region and the weight loss theme,
 * then closes the screen. It launches the MainActivity intent that closing started and checks the
 * sign-in URL, the API client's log and a pixel of the navigation bar. The second test compares
 * the view model's selections after a fresh launch of the screen.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.SecretSettingsActivity
import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.eventually
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SecretSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Clicks each option label in the given order, scrolling to it first. waitForIdle lets the
     * resulting state settle.
     */
    private fun select(vararg options: String) {
        Host.waitFor(compose, hasText("Secret settings"))
        options.forEach { compose.onNodeWithText(it).performScrollTo().performClick() }
        compose.waitForIdle()
    }

    @Test
    fun stagingRegionAndThemeChangeWhatTheAppUses() {
        Host.start().use {
            ActivityScenario.launch(SecretSettingsActivity::class.java).use {
                select("Playground", "USA", "Abnehm-App")
                compose.onNodeWithText("Close").performScrollTo().performClick()
            }
            // Launches exactly the intent that closing the settings screen recorded, with whatever
            // extras and flags it carries.
            ActivityScenario.launch<MainActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
                Host.waitFor(compose, hasText("Jetzt starten"))
                compose.onNodeWithText("Jetzt starten").performClick()
                Host.waitFor(compose, hasText("Ich habe bereits einen Account"))
                compose.onNodeWithText("Ich habe bereits einen Account").performClick()
                // The weight loss theme outranks the region in the URLs; the playground host follows the staging.
                assertEquals("https://playground-de.example/user?type=wl_app&app_type=android", shadowOf(app).nextStartedActivity.data.toString())
                // The API client is built for the US region's playground (the host points it at the stub).
                assertTrue(ShadowLog.getLogsForTag("ApiProvider").any { it.msg.startsWith("API US PLAYGROUND") })

                // Skips the remaining onboarding pages. After each click, it waits for either the
                // next skip button or Home before checking again.
                while (compose.onAllNodesWithText("Überspringen").fetchSemanticsNodes().isNotEmpty()) {
                    compose.onNodeWithText("Überspringen").performClick()
                    Host.waitFor(compose, hasText("Überspringen") or hasText("Home"))
                }
                // The navigation bar is drawn in the weight loss theme.
                val tab = compose.onNodeWithText("Home").fetchSemanticsNode().boundsInRoot
                // Draws the whole decor view into a bitmap and reads the pixel 2 px inside the
                // Home tab's top left corner, which must be the bar's fill colour.
                scenario.onActivity {
                    val view = it.window.decorView
                    val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(screen))
                    assertEquals(MeltaRiaColors.weightLoss.navBar.fill.toArgb(), screen.getPixel(tab.left.toInt() + 2, tab.top.toInt() + 2))
                }
            }
        }
    }

    @Test
    fun selectionsAreStoredAndReadBack() {
        // Expected selections in the order selected() lists them: staging, content region, premium
        // and features.
        val expected = listOf(1, 2, 1, listOf(SecretSettings.Feature.WeightLossTheme))
        // Reads the four selections off the view model that ViewModelProvider gives for the
        // activity as owner.
        fun selected(scenario: ActivityScenario<SecretSettingsActivity>): List<Any> {
            lateinit var model: SecretSettingsViewModel
            scenario.onActivity { model = ViewModelProvider(it)[SecretSettingsViewModel::class.java] }
            return listOf(model.selectedStaging.value, model.selectedContentRegion.value, model.selectedPremium.value, model.selectedFeatures.value)
        }
        Host.start().use {
            ActivityScenario.launch(SecretSettingsActivity::class.java).use { scenario ->
                select("Playground", "USA", "Premium", "Abnehm-App")
                // The screen is left only once the writes are done, as a person's taps leave time for.
                compose.eventually { selected(scenario) == expected }
            }
            // This second launch makes a new activity, so values matching here must have been
            // stored by the first run.
            ActivityScenario.launch(SecretSettingsActivity::class.java).use { scenario ->
                Host.waitFor(compose, hasText("Secret settings"))
                compose.eventually { selected(scenario) == expected }
                assertEquals(expected, selected(scenario))
            }
        }
    }
}
