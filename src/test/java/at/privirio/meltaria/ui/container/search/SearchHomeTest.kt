/*
 * Checks the search overview. It first opens a recipe from the home feed and goes back, so that
 * the recently viewed section has an entry. It then visits the Collections and Categories tabs and
 * finally opens the recently viewed list, which must show that recipe.
 */
package at.privirio.meltaria.ui.container.search

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import at.privirio.meltaria.ui.screens.home.startApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SearchHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun overviewTabsListCollectionsCategoriesAndTheRecipesViewedBefore() {
        Host.start().use {
            compose.startApp().use {
                // This visit is the history that Recently viewed is checked against at the end.
                compose.onNodeWithText("Chickpea Curry with Spinach", substring = true).performClick()
                Host.waitFor(compose, hasText("Aromatic, vegan and full of plant protein"))
                Espresso.pressBack()

                compose.onNodeWithText("Search").performClick()
                Host.waitFor(compose, hasText("Search recipes"))
                compose.onNodeWithText("Collections").performClick()
                // The heading shows the Collections tab has loaded, and one known collection must
                // be among its entries.
                Host.waitFor(compose, hasText("Popular cookbooks"))
                compose.onNodeWithText("Quick Recipes").assertExists()
                compose.onNodeWithText("Categories").performClick()
                Host.waitFor(compose, hasText("Diets"))
                compose.onNodeWithText("Breakfast").assertExists()
                // The Recently viewed entry is scrolled into view before the tap, because it may
                // lie below the visible part of the screen.
                compose.onNodeWithText("Recently viewed").performScrollTo().performClick()
                Host.waitFor(compose, hasText("Chickpea Curry with Spinach"))
            }
        }
    }
}
