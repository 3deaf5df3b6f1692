/*
 * Checks the cookbook tab for a signed-in user without premium and for a signed-out user. The
 * first test starts with a token, so the app is signed in. It browses a cookbook group and the
 * all-recipes list with a text search, then finds the shopping list and week planner blocked. The
 * second test starts without a token and expects the sign-in prompt instead of the groups. Tapping
 * the prompt must start an activity whose URI has the /user path and contains type=app.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import at.privirio.meltaria.goBack
import at.privirio.meltaria.ui.screens.my.launchMain
import at.privirio.meltaria.ui.screens.my.openCookbookTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class MyCookbookTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signedInUserBrowsesAndSearchesTheCookbookWhilePremiumPagesStayBlocked() {
        Host.start().use {
            launchMain("token-anna").use { scenario ->
                compose.openCookbookTab()
                // Anna's four saved recipes, grouped by the stub's cookbook groups.
                Host.waitFor(compose, hasText("ALL RECIPES") and hasText("4"))
                compose.onNodeWithText("MEALS").assertExists()

                compose.onNodeWithText("Breakfast").performClick()
                Host.waitFor(compose, hasText("Overnight Oats with Berries", substring = true))
                // The group lists only its own recipes; the saved pumpkin soup is not among the
                // breakfasts.
                compose.onNodeWithText("Pumpkin Soup", substring = true).assertDoesNotExist()
                compose.goBack(scenario)

                compose.onNodeWithText("ALL RECIPES").performClick()
                Host.waitFor(compose, hasText("4 RECIPES"))
                // The search field is the only set-text node on screen. Typing "soup" and firing
                // the IME action narrows the four recipes to two.
                compose.onNode(hasSetTextAction()).performTextInput("soup")
                compose.onNode(hasSetTextAction()).performImeAction()
                Host.waitFor(compose, hasText("2 RECIPES"))
                compose.onNodeWithText("Red Lentil Soup", substring = true).assertExists()
                compose.onNodeWithText("Overnight Oats", substring = true).assertDoesNotExist()
                // Back on the cookbook overview, where the blocked features are listed.
                compose.goBack(scenario)

                // Without premium the shopping list and the week planner show their blockers.
                Host.waitFor(compose, hasText("Shopping list"))
                compose.onNodeWithText("Shopping list").performClick()
                Host.waitFor(compose, hasText("The shopping list is a Premium feature."))
                compose.onNodeWithText("Week planner").performClick()
                Host.waitFor(compose, hasText("The week planner is a Premium feature."))
            }
        }
    }

    @Test
    fun signedOutCookbookAsksToSignIn() {
        Host.start().use {
            launchMain().use { scenario ->
                compose.openCookbookTab()
                // The sign-in prompt replaces the groups, so ALL RECIPES must be absent.
                Host.waitFor(compose, hasText("anmelden"))
                compose.onNodeWithText("ALL RECIPES").assertDoesNotExist()
                compose.onNodeWithText("anmelden").performClick()
                scenario.onActivity {
                    // The intent the prompt's tap started, as recorded on the activity's shadow.
                    val started = shadowOf(it).nextStartedActivity
                    // The safe call makes a missing URI fail the comparison with null instead of
                    // throwing.
                    assertEquals("/user", started.data?.path)
                    assertTrue(started.data.toString().contains("type=app"))
                }
            }
        }
    }
}
