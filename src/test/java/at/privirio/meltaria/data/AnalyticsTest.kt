/*
 * Checks through the UI that nothing reaches analytics before consent, and that after the consent
 * message is accepted a recipe's screen view and then the print selection are sent. Each sent
 * event is read back from the log lines the app writes under the tag Analytics, so the test can
 * compare exact strings.
 */
package at.privirio.meltaria.data

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import at.privirio.meltaria.viewWithText
import at.privirio.meltaria.waitUntilShown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** What the app sent to Firebase Analytics, as its Analytics object logs it. */
    private fun sent() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun screenViewsAndSelectEventsAreSentOnlyWithConsent() {
        Host.start().use {
            compose.launchPastOnboarding().use { app ->
                compose.onNodeWithText("Search").performClick()
                compose.waitUntilShown(hasText("Collections", substring = true))
                // The consent message has not been answered at this point, so visiting Search must
                // have logged nothing.
                assertEquals(emptyList<String>(), sent())

                // Accept belongs to the consent message's Android views, not to a Compose node, so
                // it is found by walking the window's view tree.
                app.viewWithText("Accept")!!.performClick()
                compose.eventually { app.viewWithText("Accept") == null }
                compose.onNodeWithText("Home").performClick()
                compose.waitUntilShown(hasText("Chickpea Curry with Spinach"))
                compose.onNodeWithText("Chickpea Curry with Spinach").performClick()
                compose.eventually { "ScreenView RecipeDetail -> 3" in sent() }
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Print"))
                compose.onNodeWithText("Print").performClick()
                compose.eventually { "Select PrintRecipe -> null" in sent() }
                // Comparing the first two entries checks both their order and that no other event
                // was logged before them.
                assertEquals(listOf("ScreenView RecipeDetail -> 3", "Select PrintRecipe -> null"), sent().take(2))
            }
        }
    }
}
