/*
 * Covers the knowledge area. It checks the overview's tabs, reached through a home-screen link
 * that picks a tab, and a smartbook whose markdown tip appears as rendered text. It also checks
 * that an infographic loads its image URL into a WebView, and that expert tips show in a pager and
 * on their own. `openKnowledgeTab` switches the bottom bar to Knowledge and waits for the
 * Smartbooks tab, which several tests start from. The WebView check walks the activity's view tree
 * with `webView()` and reads the URL that Robolectric recorded as last loaded.
 */
package at.privirio.meltaria.ui.screens.knowledge

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openKnowledgeTab() {
        compose.onNodeWithText("Knowledge").performClick()
        // The Smartbooks tab label shows that the overview has opened.
        Host.waitFor(compose, hasText("Smartbooks"))
    }

    @Test
    fun overviewTabsListTheServersKnowledgeAndTheLinkIndexSelectsOne() {
        Host.start().use {
            compose.launchPastOnboarding().use {
                // The home screen's "knowledge/1" link opens the overview at its second tab.
                compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("All infographics >"))
                compose.onNodeWithText("All infographics >").performClick()
                Host.waitFor(compose, hasText("Nutrients"))
                compose.onNodeWithText("Infographics").assertIsSelected()
                compose.onNodeWithText("Seasonal").assertExists()

                compose.onNodeWithText("Expert tips").performClick()
                Host.waitFor(compose, hasText("Strengthen your immune system"))
                compose.onNodeWithText("Smartbooks").performClick()
                // Smartbooks are identified by content description, not text; the substring match
                // allows extra words around the title.
                Host.waitFor(compose, hasContentDescription("Healthy Fats", substring = true))
            }
        }
    }

    @Test
    fun smartbookShowsItsTipWithTheMarkdownRendered() {
        Host.start().use {
            compose.launchPastOnboarding().use {
                openKnowledgeTab()
                compose.onNodeWithContentDescription("Healthy Fats", substring = true).performClick()
                // The tip's text is "... rich in **alpha-linolenic acid**. ... but *never* heat it."
                Host.waitFor(compose, hasText("Linseed oil is rich in alpha-linolenic acid. Drizzle it over quark or salads, but never heat it."))
                compose.onNodeWithText("Lena Hofmann").assertExists()
            }
        }
    }

    @Test
    fun infographicLoadsItsPageInTheWebView() {
        Host.start().use { server ->
            compose.launchPastOnboarding().use { scenario ->
                openKnowledgeTab()
                compose.onNodeWithText("Infographics").performClick()
                Host.waitFor(compose, hasText("Nutrients"))
                // The first teaser of the "Nutrients" row is infographic 1.
                compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction())).onFirst().performClick()
                // `url` lives outside the lambda because the `onActivity` callback cannot return a
                // value. `eventually` repeats the look-up on the main thread until the WebView
                // exists and has loaded something.
                var url: String? = null
                compose.eventually {
                    scenario.onActivity { url = it.window.decorView.webView()?.let { web -> shadowOf(web).lastLoadedUrl } }
                    url != null
                }
                // The expected image URL is built from the running server's base URL.
                assertEquals(server.baseUrl() + "images/infographic-vitamin-c.png", url)
            }
        }
    }

    @Test
    fun expertTipsPagerAndSingleTipShowTheTips() {
        Host.start().use {
            compose.launchPastOnboarding().use {
                openKnowledgeTab()
                compose.onNodeWithText("Expert tips").performClick()
                // Tapping a tip opens the pager at that tip.
                compose.onNodeWithText("Strengthen your immune system").performClick()
                // The pager opens at the tapped tip and loads its text.
                Host.waitFor(compose, hasText("Colourful vegetables", substring = true))

                // A single tip, from the home screen's expert tip block.
                compose.onNodeWithText("Home").performClick()
                // The home screen's expert-tip block lies further down, so the feed scrolls until
                // the tip's title exists.
                compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Losing weight with muscle power"))
                compose.onNodeWithText("Losing weight with muscle power").performClick()
                Host.waitFor(compose, hasText("Muscles burn energy even at rest", substring = true))
            }
        }
    }

    /**
     * Depth-first search through the view hierarchy. It returns the view itself if it is a
     * WebView, otherwise the first WebView found among the children in order, or null if there is
     * none; `firstNotNullOfOrNull` stops at the first child subtree that yields one.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }
}
