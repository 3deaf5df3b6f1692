/*
 * Opens a collection from the search overview and checks its recipes and author line, then its
 * share action. After going back it opens a category and checks its recipe count. Sharing is
 * verified through Robolectric's record of started activities: the next one must be a chooser that
 * wraps an ACTION_SEND intent, whose text carries the collection's link.
 */
package at.privirio.meltaria.ui.container.search.collections

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.goBack
import at.privirio.meltaria.ui.screens.home.startApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class CollectionScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun collectionAndCategoryOpenFromTheOverviewAndListTheirRecipes() {
        Host.start().use {
            compose.startApp().use {
                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Collections").performClick()
                // The collection's entry is awaited before the tap because the tab's content loads
                // after it opens.
                Host.waitFor(compose, hasText("Quick Recipes"))
                compose.onNodeWithText("Quick Recipes").performClick()
                Host.waitFor(compose, hasText("Overnight Oats with Berries", substring = true))
                compose.onNodeWithText("Lena Hofmann").assertExists()

                compose.onNodeWithText("Share").performClick()
                // Takes the next started intent recorded on the application's shadow. If the tap
                // started nothing this is null, and the following line then fails.
                val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                // The chooser carries the real intent in EXTRA_INTENT. The two-argument
                // `getParcelableExtra` is the typed form that Android added in API 33.
                val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals(Intent.ACTION_SEND, send.action)
                assertEquals(
                    "Take a look at this recipe collection: https://cookbook-de.example/cookbooks/quick-recipes",
                    send.getStringExtra(Intent.EXTRA_TEXT),
                )

                // Returns to the overview, so the Categories tab can be tapped.
                compose.goBack(it)
                compose.onNodeWithText("Categories").performClick()
                Host.waitFor(compose, hasText("Breakfast"))
                compose.onNodeWithText("Breakfast").performClick()
                Host.waitFor(compose, hasText("Breakfast recipes"))
                // The Breakfast category is expected to hold four recipes, one of them the spelt
                // pancakes.
                compose.onNodeWithText("4 RECIPES").assertExists()
                compose.onNodeWithText("Spelt Pancakes with Apple and Cinnamon", substring = true).assertExists()
            }
        }
    }
}
