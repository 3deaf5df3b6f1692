package at.privirio.meltaria.ui.screens.search

import android.os.Looper
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JsearchExploreTest {
    @get:Rule val compose = createEmptyComposeRule()
    private fun dump(tag: String) { Thread.sleep(700); compose.waitForIdle(); println("=== $tag\n" + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)) }
    private fun w(m: SemanticsMatcher, tag: String) { try { Host.waitFor(compose, m, 10_000) } catch (e: Throwable) { dump("fail $tag"); throw e } }
    private fun start() {
        w(hasText("Jetzt starten"), "onb")
        compose.onNodeWithText("Jetzt starten").performClick()
        while (true) {
            w(hasText("Überspringen") or hasText("Home"), "skip")
            if (compose.onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) break
            compose.onNodeWithText("Überspringen").performClick()
        }
        w(hasText("Recipe of the day"), "home")
    }

    @Test fun form() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                start()
                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Search recipes").performClick()
                w(hasText("Lentils"), "top")
                compose.onNode(hasSetTextAction()).performTextInput("lentil")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
                w(hasText("Red Lentil Soup with Ginger"), "sugg"); dump("sugg")
                compose.onNode(hasSetTextAction()).performTextReplacement("")
                compose.onNode(hasSetTextAction()).performImeAction()
                w(hasText("14 RECIPES", substring = true), "res")
                compose.onNodeWithText("Quick").performClick(); dump("quick")
                compose.onNodeWithText("Sort by").performClick()
                compose.onNodeWithText("Quickest").performClick(); dump("sorted")
                compose.onNodeWithContentDescription("Filter").performClick(); dump("filter")
            }
        }
    }

    @Test fun homeAndFilter() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                start()
                compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(9); dump("home9")
                compose.onNodeWithText("Home").performClick(); dump("home-up")
                compose.onNodeWithContentDescription("Account").performClick(); dump("profile")
                androidx.test.espresso.Espresso.pressBack()
                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Search recipes").performClick()
                compose.onNode(hasSetTextAction()).performImeAction()
                w(hasText("14 RECIPES", substring = true), "res")
                compose.onNodeWithContentDescription("Filter").performClick(); dump("filter")
            }
        }
    }

    @Test fun quickFinder() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { sc ->
                start()
                compose.onNodeWithText("What would you like to eat today?").performClick(); dump("searchblock")
                androidx.test.espresso.Espresso.pressBack(); dump("back1")
                compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(9)
                compose.onNodeWithText("SOUP", substring = true).performClick(); dump("qf")
                w(hasText("Soup recipes"), "soup")
                androidx.test.espresso.Espresso.pressBack(); dump("back2")
            }
        }
    }

    @Test fun ads() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { sc ->
                start()
                sc.onActivity { a -> fun walk(v: android.view.View, d: Int) { println("V ".padEnd(d + 2) + v.javaClass.simpleName + " " + ((v as? android.widget.TextView)?.text ?: "")); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1) }; walk(a.window.decorView, 0) }
                androidx.test.espresso.Espresso.onView(androidx.test.espresso.matcher.ViewMatchers.withText("Accept")).perform(androidx.test.espresso.action.ViewActions.click())
                dump("accepted")
                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Search recipes").performClick()
                compose.onNode(hasSetTextAction()).performImeAction()
                w(hasText("14 RECIPES", substring = true), "res")
                compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToIndex(4); dump("ad")
                sc.onActivity { a -> fun walk(v: android.view.View, d: Int) { println("V ".padEnd(d + 2) + v.javaClass.simpleName + " " + ((v as? android.widget.TextView)?.text ?: "")); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1) }; walk(a.window.decorView, 0) }
            }
        }
    }

    @Test fun more() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                start()
                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Categories").performClick()
                w(hasText("Breakfast", substring = true), "cat")
                compose.onNodeWithText("Breakfast", substring = true).performClick(); dump("category")
                androidx.test.espresso.Espresso.pressBack(); dump("back")
                compose.onNodeWithText("Collections").performClick()
                w(hasText("Quick Recipes", substring = true), "col")
                compose.onNodeWithText("Quick Recipes", substring = true).performClick()
                w(hasText("Overnight Oats with Berries", substring = true), "colr"); dump("collection")
                compose.onNodeWithText("Share").performClick()
                println("STARTED " + shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
                androidx.test.espresso.Espresso.pressBack()
                compose.onNodeWithText("Start").performScrollTo().performClick()
                compose.onNodeWithText("Search recipes").performClick()
                compose.onNode(hasSetTextAction()).performImeAction()
                w(hasText("14 RECIPES", substring = true), "all"); dump("all")
                compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToIndex(9); dump("scrolled")
                compose.onNode(hasSetTextAction()).performTextReplacement("xyzzy")
                compose.onNode(hasSetTextAction()).performImeAction(); dump("empty")
            }
        }
    }
}
