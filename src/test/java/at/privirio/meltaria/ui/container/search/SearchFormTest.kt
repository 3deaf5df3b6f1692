/*
 * Drives the recipe search screen through the app, which is started against the stub host. It
 * covers consent, top searches, debounced live suggestions, free-text searches, the unfiltered
 * paged list with its ads, a quick filter, sorting, the filter sheet and an empty result. `field`
 * and `results` are getters, so each use looks up the one node with a set-text or scroll-to-index
 * action again. `submit` replaces the whole field text and fires the IME action, so each search
 * starts from an empty field. Each step waits for the text that the previous step should bring
 * before it goes on.
 */
package at.privirio.meltaria.ui.container.search

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withText
import at.privirio.meltaria.eventually
import at.privirio.meltaria.ui.screens.home.startApp
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SearchFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every access queries the tree anew; `onNode` demands exactly one match, so a
     * second text field on screen would make these calls fail.
     */
    private val field get() = compose.onNode(hasSetTextAction())
    /**
     * The results list is taken as the single node that offers a scroll-to-index action.
     */
    private val results get() = compose.onNode(hasScrollToIndexAction())

    /**
     * Text replacement drops whatever was in the field before, and the IME action is what submits
     * the search.
     */
    private fun submit(text: String) {
        field.performTextReplacement(text)
        field.performImeAction()
    }

    @Test
    fun searchWithSuggestionsFiltersSortPagingAndEmptyResult() {
        Host.start().use {
            compose.startApp().use {
                onView(withText("Accept")).perform(click()) // the consent message; ads need consent
                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Search recipes").performClick()
                Host.waitFor(compose, hasText("Quick breakfast")) // a top search, before any typing

                // Live suggestions come once the typing has paused (600 ms).
                field.performTextInput("lentil")
                // Moves the main looper's clock 700 ms, 100 ms past the 600 ms pause, so the
                // delayed suggestion request posted by the typing gets to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
                Host.waitFor(compose, hasText("Red Lentil Soup with Ginger"))
                compose.onNodeWithText("Red Lentil Soup with Ginger").performClick()
                // Choosing a suggestion runs a search for it, and it is expected to have exactly
                // one hit.
                Host.waitFor(compose, hasText("1 RECIPE"))
                // New text replaces the chosen suggestion's search.
                submit("pumpkin")
                Host.waitFor(compose, hasText("Pumpkin Soup with Roasted Seeds", substring = true))
                // Still one hit, so the pumpkin search replaced the lentil search instead of
                // narrowing it.
                compose.onNodeWithText("1 RECIPE").assertExists()

                // Everything, best rated first, in pages of 10, with an ad after every fifth recipe
                // and a banner below the list.
                submit("")
                // An empty submit lists the whole catalogue of 21 recipes.
                Host.waitFor(compose, hasText("21 RECIPES"))
                // Index 4 is the fifth recipe, so the first ad after it should come into view.
                results.performScrollToIndex(4)
                Host.waitFor(compose, hasText("Advertisement", ignoreCase = true))
                // The ads are Android views rather than Compose nodes, so Espresso checks them.
                onView(withText("Ad 300x250")).check(matches(isDisplayed()))
                onView(withText("Ad 320x50")).check(matches(isDisplayed())) // the sticky banner
                // The end of the first page loads the second: the list then reaches index 13.
                results.performScrollToIndex(9)
                compose.eventually { runCatching { results.performScrollToIndex(13) }.isSuccess }
                Host.waitFor(compose, hasText("Wholegrain Pasta with Broccoli Pesto", substring = true))

                // The quick chip narrows the 21 recipes to 7, and under the default best-rated
                // order the lentil soup should be first.
                compose.onNodeWithText("Quick").performClick()
                Host.waitFor(compose, hasText("7 RECIPES"))
                // After scrolling to index 0, the list's first child is its top row.
                results.performScrollToIndex(0).onChildAt(0).assert(hasText("Red Lentil Soup with Ginger", substring = true))
                compose.onNodeWithText("Sort by").performClick()
                // Switching the sort to quickest should move the oats into the first row.
                compose.onNodeWithText("Quickest").performClick()
                Host.waitFor(compose, hasText("Overnight Oats with Berries", substring = true))
                results.onChildAt(0).assert(hasText("Overnight Oats with Berries", substring = true))

                // The filter sheet shows a live count of 2 before Done applies it; afterwards the
                // list header reads 2 RECIPES.
                compose.onNodeWithContentDescription("Filter").performClick()
                compose.onNodeWithText("Breakfast").performClick()
                Host.waitFor(compose, hasText("2 RESULTS"))
                compose.onNodeWithText("Done").performClick()
                Host.waitFor(compose, hasText("2 RECIPES"))

                // A term that is expected to match nothing brings up the empty-state text.
                submit("xyzzy")
                Host.waitFor(compose, hasText("No recipes found."))
            }
        }
    }
}
