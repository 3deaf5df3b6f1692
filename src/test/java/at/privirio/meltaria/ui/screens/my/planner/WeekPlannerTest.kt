/*
 * Runs a premium user's planning flow. A saved recipe is planned for today from its recipe screen,
 * and today's page is opened in the week planner. Then, through each card's long-press menu, one
 * recipe is moved to next week, one is deleted and one is unsaved. Finally the cookbook count must
 * drop from four to three. `nextWeekArrow` finds the arrow by its position next to the week label,
 * and `cardMenu` long-presses a card and picks a menu item. Both rely on the fixed screen size
 * from @Config, which keeps the screen unscrolled.
 */
package at.privirio.meltaria.ui.screens.my.planner

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import at.privirio.meltaria.goBack
import at.privirio.meltaria.waitUntilGone
import at.privirio.meltaria.ui.screens.my.launchMain
import at.privirio.meltaria.ui.screens.my.openCookbookTab
import at.privirio.meltaria.ui.utils.nameOfDay
import at.privirio.meltaria.ui.utils.short
import java.util.Date
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the planning screen does not scroll
class WeekPlannerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The arrow right of the week's name. */
    private fun nextWeekArrow(): SemanticsMatcher {
        // The label's bounds are read once, when this is called. The matcher then accepts
        // clickable nodes whose left edge is at or past the label's right edge and whose vertical
        // centre lies within the label's height. Example: for a label spanning x 100..200 and y
        // 40..60, a node with left edge 210 and centre y 50 matches, while a node with left edge
        // 50 does not.
        val label = compose.onNodeWithText("Diese Woche").fetchSemanticsNode().boundsInRoot
        return hasClickAction() and SemanticsMatcher("right of the week") {
            it.boundsInRoot.left >= label.right && it.boundsInRoot.center.y in label.top..label.bottom
        }
    }

    /** Opens the card menu of [title] (once the day's refreshed plan shows it) and taps [item]. */
    private fun cardMenu(title: String, item: String) {
        // The title is awaited first because the day's plan reloads after each change.
        Host.waitFor(compose, hasText(title))
        compose.onNodeWithText(title).performTouchInput { longClick() }
        // The menu item is awaited because the menu appears only after the long press.
        Host.waitFor(compose, hasText(item))
        compose.onNodeWithText(item).performClick()
    }

    @Test
    fun plannedRecipesAreAddedMovedDeletedAndUnsaved() {
        Host.start().use { server ->
            server.setSubscription("token-anna", "premium")
            launchMain("token-anna").use { scenario ->
                val back = { compose.goBack(scenario) }
                compose.openCookbookTab()

                // Plan a saved recipe for today from its recipe screen.
                Host.waitFor(compose, hasText("ALL RECIPES"))
                compose.onNodeWithText("ALL RECIPES").performClick()
                Host.waitFor(compose, hasText("Pumpkin Soup with Roasted Seeds", substring = true))
                compose.onNodeWithText("Pumpkin Soup with Roasted Seeds", substring = true).performClick()
                // The recipe screen is the node with a scroll-to-node action, and the Plan button
                // lies further down it.
                Host.waitFor(compose, hasScrollToNodeAction())
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Plan"))
                compose.onNodeWithText("Plan").performClick()
                Host.waitFor(compose, hasText("Rezept einplanen"))
                compose.onNodeWithText("Rezept einplanen").performClick()
                // Plan showing again means the dialog has closed and the recipe screen is back.
                Host.waitFor(compose, hasText("Plan"))
                back()
                // Back on the all-recipes list with its four recipes, then back once more to the
                // cookbook.
                Host.waitFor(compose, hasText("4 RECIPES"))
                back()

                // Today's row of the day list opens the day pager: the stub's plan and the new one.
                Host.waitFor(compose, hasText("Week planner"))
                compose.onNodeWithText("Week planner").performClick()
                // Built with the app's own `nameOfDay` and `short` formatters, so the row text
                // matches whatever day the test runs on.
                val today = Date().let { "${it.nameOfDay()}, ${it.short()}" }
                Host.waitFor(compose, hasText(today))
                compose.onNodeWithText(today).performClick()
                Host.waitFor(compose, hasText("Pumpkin Soup with Roasted Seeds"))
                compose.onNodeWithText("Overnight Oats with Berries").assertExists()
                // Two recipes were already planned by the stub for today, next to the newly
                // planned soup.
                compose.onNodeWithText("Chickpea Curry with Spinach").assertExists()

                // The card menu: move to next week's same weekday (seven days on), delete, unsave.
                cardMenu("Overnight Oats with Berries", "Move to folder")
                // The move dialog opens on this week. The arrow steps it to next week, and
                // confirming plans the recipe there.
                Host.waitFor(compose, hasText("Diese Woche"))
                compose.onNode(nextWeekArrow()).performClick()
                Host.waitFor(compose, hasText("Nächste Woche"))
                compose.onNodeWithText("Rezept einplanen").performClick()
                Host.waitFor(compose, hasText("Geplante Rezepte"))
                // The moved card must disappear from today's page.
                compose.waitUntilGone("Overnight Oats with Berries")
                cardMenu("Chickpea Curry with Spinach", "Delete")
                compose.waitUntilGone("Chickpea Curry with Spinach")
                // Unsaving the soup removes it from the cookbook, which the count checks at the
                // end.
                cardMenu("Pumpkin Soup with Roasted Seeds", "My cookbook")

                // The check expects page 7 of the day pager to hold the moved oats, seven days
                // after today.
                compose.onNode(hasScrollToIndexAction()).performScrollToIndex(7)
                Host.waitFor(compose, hasText("Overnight Oats with Berries"))

                // Back in the cookbook, the unsaved recipe is gone from the count.
                back()
                Host.waitFor(compose, hasText("Week planner"))
                // Several nodes may carry the text Cookbook, so the first one is tapped.
                compose.onAllNodesWithText("Cookbook")[0].performClick()
                // With the soup unsaved, three saved recipes remain.
                Host.waitFor(compose, hasText("ALL RECIPES") and hasText("3"))
            }
        }
    }
}
