/*
 * Tests two dialogs shown over all screens of MainActivity. The first is the note on a
 * subscription bought on another platform, shown once after signing in as a premium user. The
 * second is the offer to allow notifications for the recipe of the day. That offer is gated by a
 * countdown held in RecipeOfTheDayDialogUseCase, which the test takes from the activity and polls
 * through the first value of watchCountdown. The countdown starts at 3 after the first recipe
 * visit and drops by one with each activity recreation. Once it reaches 0, the next recipe visit
 * shows the offer, and dismissing the offer sets the countdown back to 3.
 */
package at.privirio.meltaria.ui.container.root

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase
import at.privirio.meltaria.eventually
import at.privirio.meltaria.goBack
import at.privirio.meltaria.ui.navigation.Destinations
import at.privirio.meltaria.ui.screens.onboarding.skipOnboarding
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class RootDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aSubscriptionFromAnotherPlatformIsExplainedOnce() {
        Host.start().use { server ->
            server.setSubscription("token-anna", "premium")
            // The same deep link the browser sign-in page sends, so the app starts already signed
            // in.
            val login = Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"),
                ApplicationProvider.getApplicationContext<Application>(), MainActivity::class.java)
            ActivityScenario.launch<MainActivity>(login).use {
                // The token is taken from the start intent shortly after the app resumes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                // Polls until the note for a subscription bought elsewhere is shown.
                Host.waitFor(compose, hasText("Your subscription was purchased on another platform."))
                compose.onNodeWithText("Got it").performClick()
                // Closing takes effect asynchronously, so the check is polled until no "Got it"
                // node is left.
                compose.eventually { compose.onAllNodesWithText("Got it").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    @Test
    fun theRecipeOfTheDayIsOfferedAfterARecipeOnTheFourthStart() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.skipOnboarding()
                var useCase: RecipeOfTheDayDialogUseCase? = null
                // The use case lives on the activity, so it is read inside onActivity.
                scenario.onActivity { useCase = it.recipeOfTheDayDialogUseCase }
                // runBlocking takes the current value of the flow on each poll, until it equals
                // the expected count.
                fun countdown(expected: Int) = compose.eventually { runBlocking { useCase!!.watchCountdown().first() } == expected }
                fun visitARecipe() {
                    // The recipe link on the home screen may be loaded late, so the test waits for
                    // it first.
                    Host.waitFor(compose, hasText("Chickpea Curry with Spinach", substring = true))
                    compose.onNodeWithText("Chickpea Curry with Spinach", substring = true).performClick()
                    // Polls the navigation route, so the detail screen has really opened before
                    // going back.
                    compose.eventually {
                        var route: String? = null
                        scenario.onActivity { route = it.navController?.currentDestination?.route }
                        route == Destinations.Recipes.route()
                    }
                    // Lets the detail screen settle before leaving it.
                    compose.waitForIdle()
                    compose.goBack(scenario)
                }

                // The first recipe starts a countdown of three app starts.
                visitARecipe()
                // The first recipe visit sets the countdown to 3.
                countdown(3)
                // No offer appears right after the first recipe.
                compose.onAllNodesWithText("Allow notifications").assertCountEquals(0)
                for (left in 2 downTo 0) {
                    // Each recreation counts as a new start: 3 → 2 → 1 → 0.
                    scenario.recreate()
                    countdown(left)
                }
                visitARecipe()
                // At 0, the next recipe visit brings the notification offer.
                Host.waitFor(compose, hasText("Allow notifications"))
                compose.onNodeWithText("Maybe later").performClick()
                // Dismissed, the count starts again a second later.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // The countdown is back at 3.
                countdown(3)
            }
        }
    }
}
