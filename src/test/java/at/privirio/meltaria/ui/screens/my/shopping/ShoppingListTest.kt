/*
 * Walks a premium user's shopping list. The same ingredients are added twice from the red lentil
 * soup's recipe, and the list must then show one merged entry per ingredient. The test then ticks
 * an entry and undoes it, runs Delete all and undoes it, and checks that the entries survive a
 * recreation of the activity. `addLentilsAndOnionFromTheRecipe` opens the recipe's ingredient
 * picker, selects two ingredients and confirms. `tick` finds a row's checkbox by its vertical
 * position next to the entry's label.
 */
package at.privirio.meltaria.ui.screens.my.shopping

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import at.privirio.meltaria.goBack
import at.privirio.meltaria.waitUntilGone
import at.privirio.meltaria.ui.screens.my.launchMain
import at.privirio.meltaria.ui.screens.my.openCookbookTab
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShoppingListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Requiring a click action separates the button from plain text with the same words.
     */
    private val addToList = hasText("Add to shopping list") and hasClickAction()

    private fun addLentilsAndOnionFromTheRecipe() {
        // The recipe screen scrolls until the add button exists, so it can be tapped.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(addToList)
        compose.onNode(addToList).performClick()
        Host.waitFor(compose, hasText("onion", substring = true))
        // The onion is awaited as a sign that the picker is showing; then both ingredients are
        // selected.
        compose.onNode(hasText("red lentils", substring = true) and hasClickAction()).performClick()
        compose.onNode(hasText("onion", substring = true) and hasClickAction()).performClick()
        // With the picker open, more than one node matches; `onLast` takes the last match in tree
        // order to confirm.
        compose.onAllNodes(addToList).onLast().performClick()
        Host.waitFor(compose, hasText("The ingredients have been added to your shopping list."))
    }

    /** Ticks the box in the row of the entry [label]. */
    private fun tick(label: String) {
        // Uses the label's vertical centre: any clickable node whose top..bottom range contains it
        // is in the same row. Example: a label centred at y 300 and a checkbox spanning 280..320
        // match each other.
        val y = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.y
        compose.onNode(hasClickAction() and SemanticsMatcher("in the row of $label") {
            it.boundsInRoot.top <= y && y <= it.boundsInRoot.bottom
        }).performClick()
    }

    @Test
    fun ingredientsFromARecipeAreListedTickedClearedAndKept() {
        Host.start().use { server ->
            server.setSubscription("token-anna", "premium")
            launchMain("token-anna").use { scenario ->
                val back = { compose.goBack(scenario) }
                compose.openCookbookTab()
                Host.waitFor(compose, hasText("ALL RECIPES"))
                compose.onNodeWithText("ALL RECIPES").performClick()
                // The search field appearing marks the all-recipes list as loaded.
                Host.waitFor(compose, hasSetTextAction())
                compose.onNode(hasSetTextAction()).performTextInput("lentil")
                compose.onNode(hasSetTextAction()).performImeAction()
                Host.waitFor(compose, hasText("Red Lentil Soup with Ginger", substring = true))
                compose.onNodeWithText("Red Lentil Soup with Ginger", substring = true).performClick()

                // The same ingredients twice: one entry each, with the amounts summed.
                Host.waitFor(compose, hasScrollToNodeAction())
                addLentilsAndOnionFromTheRecipe()
                addLentilsAndOnionFromTheRecipe()
                back()
                // Either wording of the count is accepted, because the lentil search leaves one
                // recipe.
                Host.waitFor(compose, hasText("1 RECIPES") or hasText("1 RECIPE"))
                back()
                Host.waitFor(compose, hasText("Shopping list"))
                compose.onNodeWithText("Shopping list").performClick()
                // Each addition adds 250 g of lentils and one onion, so after two additions the
                // entries read 500 g and 2 onions.
                Host.waitFor(compose, hasText("500 g red lentils"))
                compose.onNodeWithText("2 onions").assertExists()

                tick("2 onions")
                // A ticked entry leaves the list until Undo brings it back.
                compose.waitUntilGone("2 onions")
                compose.onNodeWithText("Undo").performClick()
                Host.waitFor(compose, hasText("2 onions"))
                compose.onNodeWithText("Delete all").performClick()
                // Delete all empties the list, and Undo restores every entry.
                compose.waitUntilGone("500 g red lentils")
                compose.onNodeWithText("Undo").performClick()
                Host.waitFor(compose, hasText("500 g red lentils"))

                // Kept in the database when the activity is made anew.
                scenario.recreate()
                Host.waitFor(compose, hasText("Shopping list"))
                compose.onNodeWithText("Shopping list").performClick()
                Host.waitFor(compose, hasText("500 g red lentils"))
                compose.onNodeWithText("2 onions").assertExists()
            }
        }
    }
}
