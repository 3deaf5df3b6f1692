package at.privirio.meltaria.ui.container.recipe

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class RecipeExploreTest {
    @get:Rule val compose = createEmptyComposeRule()

    fun dump(label: String) {
        Thread.sleep(500); compose.waitForIdle()
        val roots = compose.onAllNodes(isRoot())
        val n = roots.fetchSemanticsNodes().size
        println("=== $label roots=$n")
        for (i in 0 until n) {
            val s = roots[i].printToString(Int.MAX_VALUE)
            println(s.lines().filter { it.contains("Text =") || it.contains("ContentDescription") || it.contains("Role") || it.contains("EditableText") || it.contains("Selected") || it.contains("ToggleableState") }.joinToString("\n"))
            println("---")
        }
    }
    fun step(label: String, block: () -> Unit) { try { block(); dump(label) } catch (e: Throwable) { println("=== $label FAILED $e"); dump(label) } }

    @Test fun explore() {
        Host.start().use { server ->
            compose.openRecipe(1, "Red Lentil Soup with Ginger", "token-anna").use {
                step("notes") { compose.onNodeWithText("Notes").performClick() }
                step("notes-type") { compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("Less salt") }
                step("notes-save") { compose.onNodeWithText("Save and close", substring = true).performClick() }
            }
        }
    }
}
