/*
 * Checks the consent message that a start without a decision shows. Back closes it without storing
 * anything and without leaving the current screen, and accepting all in the privacy manager stores
 * the consents as granted. The first launch only gets past onboarding and is then closed, so the
 * second launch is the one that shows the message. stored() reads the combined consent state from
 * the controller's flow on the activity.
 */
package at.privirio.meltaria.data.cmp

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.data.UserStore.Consents.State
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import at.privirio.meltaria.ui.navigation.navigateToRecipe
import at.privirio.meltaria.viewWithText
import at.privirio.meltaria.waitUntilShown
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class CMPControllerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun consentMessageOnStartBackHidesItAndAcceptingInThePrivacyManagerStoresTheConsents() {
        Host.start().use {
            compose.launchPastOnboarding().close()
            // Without a decision the next start shows the message again.
            ActivityScenario.launch(MainActivity::class.java).use { app ->
                fun stored(): State { var all: State? = null; app.onActivity { all = runBlocking { it.cmpController.consents.first() }.all }; return all!! }
                compose.waitUntilShown(hasText("Recipe of the day"))
                assertNotNull(app.viewWithText("Accept"))

                // Back closes the message without a decision and stays on the screen below it,
                // however deep the back stack is.
                app.onActivity { it.navController!!.navigateToRecipe(1) }
                compose.waitUntilShown(hasText("Red Lentil Soup with Ginger"))
                app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                compose.eventually { app.viewWithText("Accept") == null }
                compose.onNodeWithText("Red Lentil Soup with Ginger").assertExists()
                app.onActivity { assertFalse(it.isFinishing) }
                // Undefined means no decision was stored, so a later start would show the message
                // again.
                assertEquals(State.Undefined, stored())
                // With the message closed, this back press reaches the navigation and returns from
                // the recipe to home.
                app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                compose.waitUntilShown(hasText("Recipe of the day"))

                compose.onNodeWithContentDescription("Account").performClick()
                compose.onNodeWithText("Privacy settings").performScrollTo().performClick()
                // The privacy manager's buttons are Android views, so the test polls the view tree
                // rather than waiting for a Compose node.
                compose.eventually { app.viewWithText("Accept all") != null }
                app.viewWithText("Accept all")!!.performClick()

                compose.eventually { stored() == State.IsGranted }
                // After the decision no view with this text is expected to remain in the window.
                assertEquals(null, app.viewWithText("Privacy options"))
            }
        }
    }
}
