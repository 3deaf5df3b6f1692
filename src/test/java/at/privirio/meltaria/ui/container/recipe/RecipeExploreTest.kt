package at.privirio.meltaria.ui.container.recipe

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class RecipeExploreTest {
    @get:Rule val compose = createEmptyComposeRule()

    fun dump(label: String) {
        Thread.sleep(300); compose.waitForIdle()
        val roots = compose.onAllNodes(isRoot())
        val n = roots.fetchSemanticsNodes().size
        println("=== $label roots=$n")
        for (i in 0 until n) {
            val s = roots[i].printToString(Int.MAX_VALUE)
            println(s.lines().filter { it.contains("Text =") || it.contains("ContentDescription") || it.contains("Role") || it.contains("EditableText") || it.contains("ToggleableState") }.filter { !it.contains("Tab") }.joinToString("\n"))
            println("---")
        }
    }
    fun step(label: String, block: () -> Unit) { try { block(); dump(label) } catch (e: Throwable) { println("=== $label FAILED $e"); dump(label) } }
    fun show(text: String) = compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    fun http(server: stubs.server.StubServer, path: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + path).header("Token", "token-anna").build()).execute().body!!.string()

    @Test fun explore() {
        androidx.test.espresso.IdlingPolicies.setMasterPolicyTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        Host.start().use { server ->
            compose.openRecipe(1, "Red Lentil Soup with Ginger", "token-anna").use {
                step("plan") { show("Plan"); compose.onNodeWithText("Plan").performClick(); compose.onNodeWithText(java.time.LocalDate.now().dayOfMonth.toString()).performClick(); compose.onNodeWithText("Rezept einplanen").performClick() }
                println("WEEK " + http(server, "weekplanner").split("},{\"date").map { it.take(40) + " ids=" + Regex("\"link\":\\{\"type\":\"recipe\",\"id\":(\\d+)").findAll(it).map { m -> m.groupValues[1] }.toList() })
                step("notes") { show("Notes"); compose.onNodeWithText("Notes").performClick() }
                step("notes-save") { compose.onNode(hasSetTextAction()).performTextInput("Less salt"); compose.onNodeWithText("Save and close").performClick() }
                step("write") { Thread.sleep(3500); show("Write a comment"); compose.onNodeWithText("Write a comment").performClick() }
                step("write-submit") { compose.onNode(hasSetTextAction()).performTextInput("Tried it with sweet potato."); compose.onNodeWithText("Send").performClick() }
                println("RECIPE " + http(server, "recipe/1").substringAfter("\"comments\"").take(300))
                step("back") { Thread.sleep(3500); compose.waitForIdle(); androidx.test.espresso.Espresso.pressBack() }
                step("reply") { show("Antworten"); compose.onAllNodesWithText("Antworten")[1].performClick() }
                step("reply-submit") { compose.onNode(hasSetTextAction()).performTextInput("Thanks for the tip!"); compose.onNodeWithText("Send").performClick() }
                println("RECIPE " + http(server, "recipe/1").substringAfter("\"comments\"").take(600))
                step("back2") { Thread.sleep(3500); compose.waitForIdle(); androidx.test.espresso.Espresso.pressBack() }
                step("shop") { show("Add to shopping list"); compose.onNodeWithText("Add to shopping list").performClick(); compose.onNodeWithText("250 g red lentils").performClick(); compose.onNodeWithText("2  carrots").performClick(); compose.onAllNodesWithText("Add to shopping list").onLast().performClick() }
                step("shop-list") { Thread.sleep(3500); compose.waitForIdle(); compose.onNodeWithText("Cookbook").performClick(); compose.onNodeWithText("Shopping list").performClick() }
            }
        }
    }
}
