package at.privirio.meltaria.ui.screens.knowledge

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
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
                    dump(p)
                    compose.onAllNodes(hasText("Überspringen")).onFirst().performClick()
                }
                Thread.sleep(2000); compose.waitForIdle(); dump("after")
                Host.waitFor(compose, hasText("BREAKFAST", substring = true))
                compose.onNodeWithText("Knowledge").performClick()
                Host.waitFor(compose, hasText("Healthy Fats"))
                dump("k1")
                compose.onNodeWithText("Healthy Fats").performClick()
                Host.waitFor(compose, hasText("Linseed", substring = true))
                dump("sb")
                sc.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                Host.waitFor(compose, hasText("Infographics"))
                compose.onNodeWithText("Infographics").performClick()
                compose.waitForIdle()
                dump("k2")
                compose.onNodeWithText("Expert tips").performClick()
                compose.waitForIdle()
                dump("k3")
            }
        }
    }
}
