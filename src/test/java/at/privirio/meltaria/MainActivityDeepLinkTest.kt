/*
 * Checks in-app navigation against the stub server started by Host.start. After launching past
 * onboarding, the test opens three links from the home screen and reads the navigation route after
 * each one, then delivers a view intent for recipe 5 to the running MainActivity. Routes are the
 * patterns with placeholders, so the week planner's argument is checked on its own.
 */
package at.privirio.meltaria

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun serverInternalLinksAndTheRecipeDeepLinkOpenTheirScreens() {
        Host.start().use {
            compose.launchPastOnboarding().use { app ->
                fun route(): String? { var r: String? = null; app.onActivity { r = it.navController?.currentBackStackEntry?.destination?.route }; return r }
                // The home screen's buttons link to the internal screens "weekplanner", "paywall" and "knowledge/1".
                fun openFromHome(button: String) {
                    // A button may lie outside the visible part of the first scrollable list, so
                    // the list is scrolled to the button's text before the click.
                    compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(button))
                    compose.onNodeWithText(button).performClick()
                    // Lets navigation finish so that route reads the new destination.
                    compose.waitForIdle()
                }
                openFromHome("Plan your week >")
                assertEquals("week-planner/{initial_index}", route())
                // The week planner link passes initial_index as the string 0.
                app.onActivity { assertEquals("0", it.navController!!.currentBackStackEntry!!.arguments!!.getString("initial_index")) }
                compose.goBack(app)
                openFromHome("Go premium >")
                assertEquals("paywall", route())
                compose.goBack(app)
                openFromHome("All infographics >")
                assertEquals("knowledge/{index}", route())
                compose.waitUntilShown(hasText("Infographics"))
                compose.onNodeWithText("Infographics").assertIsSelected()

                val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://recipes.example/node/5"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                // callActivityOnNewIntent hands the link to the activity that is already running,
                // as when a link arrives while the app is open, instead of starting a new one.
                app.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
                compose.waitUntilShown(hasText("Beetroot Salad with Goat Cheese and Walnuts"))
                assertEquals("recipes/{id}", route())
            }
        }
    }
}
