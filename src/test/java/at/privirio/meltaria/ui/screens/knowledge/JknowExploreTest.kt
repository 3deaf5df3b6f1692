package at.privirio.meltaria.ui.screens.knowledge

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.printToLog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JknowExploreTest {
    @get:Rule val compose = createEmptyComposeRule()

    fun dump(tag: String) = println("TREE-$tag\n" + compose.onRoot().printToString(Int.MAX_VALUE))

    @Test fun explore() {
        Host.start().use { server ->
            ActivityScenario.launch(MainActivity::class.java).use { sc ->
                Host.waitFor(compose, hasText("Jetzt starten"))
                compose.onNodeWithText("Jetzt starten").performClick()
                for (p in listOf("Ich habe bereits einen Account", "Bleiben Sie immer auf dem Laufenden", "MONATLICH")) {
                    Host.waitFor(compose, hasText(p, substring = true))
                    compose.waitForIdle()
                                        compose.onAllNodes(hasText("Überspringen")).onFirst().performClick()
                }
                Host.waitFor(compose, hasText("Knowledge"))
                compose.onNodeWithText("Knowledge").performClick()
                Host.waitFor(compose, hasContentDescription("Healthy Fats", substring = true))
                compose.onNodeWithContentDescription("Healthy Fats", substring = true).performClick()
                Host.waitFor(compose, hasText("Linseed", substring = true))
                dump("sb")
                sc.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                Host.waitFor(compose, hasText("Infographics"))
                compose.onNodeWithText("Infographics").performClick()
                Host.waitFor(compose, hasText("Nutrients"))
                dump("k2")
                compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))[0].performClick()
                repeat(40) { Thread.sleep(100); compose.waitForIdle(); sc.onActivity { a ->
                    fun find(v: android.view.View): android.webkit.WebView? = if (v is android.webkit.WebView) v else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
                    val w = find(a.window.decorView)
                    println("WEBVIEW$it $w ${w?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }} ${w?.url}")
                } }
                dump("info")
                sc.onActivity { a ->
                    fun find(v: android.view.View): android.webkit.WebView? = if (v is android.webkit.WebView) v else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
                    val w = find(a.window.decorView)
                    println("WEBVIEW $w ${w?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }} ${w?.url}")
                }
                sc.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                Host.waitFor(compose, hasText("Expert tips"))
                compose.onNodeWithText("Expert tips").performClick()
                Host.waitFor(compose, hasText("Strengthen your immune system"))
                dump("k3")
                compose.onNodeWithText("Strengthen your immune system").performClick()
                Host.waitFor(compose, hasText("Colourful", substring = true))
                dump("pager")
                compose.onNodeWithText("Home").performClick()
                Host.waitFor(compose, hasText("Recipe of the day"))
                compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasScrollToIndexAction()).not()).let { }
                compose.onAllNodes(hasText("All infographics", substring = true)).fetchSemanticsNodes().size.let { println("AI $it") }
                compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("Strengthen your immune system"))
                compose.onNodeWithText("Strengthen your immune system").performClick()
                Host.waitFor(compose, hasText("Colourful", substring = true))
                dump("single")
                sc.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                Host.waitFor(compose, hasText("Recipe of the day"))
                compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("All infographics >"))
                compose.onNodeWithText("All infographics >").performClick()
                Host.waitFor(compose, hasText("Nutrients"))
                dump("deeplink")
            }
        }
    }
}
