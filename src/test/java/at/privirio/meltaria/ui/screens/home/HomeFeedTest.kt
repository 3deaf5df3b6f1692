/*
 * Checks the home feed that the server's blocks build. It covers the greeting text, the teaser
 * that opens a recipe, blocks reached only by scrolling, scrolling back to the top when the
 * current tab is tapped again, and the Account button opening the profile.
 */
package at.privirio.meltaria.ui.screens.home

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import at.privirio.meltaria.goBack
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun feedShowsTheServerBlocksAndItsRecipeTeaserOpensTheRecipe() {
        Host.start().use {
            compose.startApp().use {
                // home.json: a search block, a text block and the teaser of recipe 3, further down
                // a slider of teasers and the quick finder.
                compose.onNodeWithText("What would you like to eat today?").assertExists()
                // The teaser opens the recipe's detail screen, and its description text shows that
                // the right recipe was loaded.
                compose.onNodeWithText("Chickpea Curry with Spinach", substring = true).performClick()
                Host.waitFor(compose, hasText("Aromatic, vegan and full of plant protein"))
                compose.goBack(it)

                // The feed is taken as the first node with a scroll-to-index action. Index 6 is
                // far enough down to bring in the slider's teasers.
                compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(6)
                Host.waitFor(compose, hasText("Chicken Bowl with Avocado and Crunchy Vegetables", substring = true))
                // The top block has scrolled out of the lazy feed, so its node no longer exists.
                // The next step needs this to prove that the feed scrolled back up.
                compose.onNodeWithText("Recipe of the day").assertDoesNotExist()
                // Tapping the current tab again scrolls the feed back to the top.
                compose.onNodeWithText("Home").performClick()
                Host.waitFor(compose, hasText("Recipe of the day"))

                // The Account button carries only a content description, not visible text.
                compose.onNodeWithContentDescription("Account").performClick()
                Host.waitFor(compose, hasText("Profile"))
            }
        }
    }
}
