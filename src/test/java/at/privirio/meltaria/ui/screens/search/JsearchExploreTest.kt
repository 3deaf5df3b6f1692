package at.privirio.meltaria.ui.screens.search

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JsearchExploreTest {
    @get:Rule val compose = createEmptyComposeRule()
    private fun dump(tag: String) { Thread.sleep(700); compose.waitForIdle(); println("=== $tag\n" + compose.onRoot().printToString(Int.MAX_VALUE)) }
    private fun w(m: SemanticsMatcher, tag: String) { try { Host.waitFor(compose, m, 10_000) } catch (e: Throwable) { dump("fail $tag"); throw e } }

    @Test fun explore() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                w(hasText("Jetzt starten"), "onb")
                compose.onNodeWithText("Jetzt starten").performClick()
                while (true) {
                    w(hasText("Überspringen") or hasText("Home"), "skip")
                    if (compose.onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) break
                    compose.onNodeWithText("Überspringen").performClick()
                }
                w(hasText("Recipe of the day"), "home")
                compose.onNodeWithText("Chickpea Curry with Spinach", substring = true).performClick()
                w(hasText("Aromatic, vegan and full of plant protein"), "recipe")
                androidx.test.espresso.Espresso.pressBack(); dump("back")
                                compose.onNodeWithText("Search").performClick()
                compose.onNodeWithText("Recently viewed").performScrollTo().performClick(); dump("recent")
                compose.onNodeWithText("Start").performScrollTo().performClick(); dump("start")
                compose.onNodeWithText("Search recipes").performClick(); dump("form")
                compose.onNode(hasSetTextAction()).performTextInput("soup")
                Thread.sleep(1500); dump("typed")
                compose.onNode(hasSetTextAction()).performImeAction()
                dump("results")
            }
        }
    }
}
