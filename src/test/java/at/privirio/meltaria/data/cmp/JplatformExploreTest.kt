package at.privirio.meltaria.data.cmp

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JplatformExploreTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { for (i in 0 until 20) { Thread.sleep(50); compose.waitForIdle() } }

    @Test fun scratch() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { sc ->
                settle()
                sc.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle(); settle()
                println("TREE0\n" + compose.onRoot().printToString(Int.MAX_VALUE))
                Host.waitFor(compose, hasText("BREAKFAST", substring = true))
                for (t in listOf("Plan your week >", "Go premium >", "All infographics >")) {
                    compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(t))
                    compose.onNodeWithText(t).performClick()
                    settle()
                    sc.onActivity { println("ROUTE $t -> " + it.navController?.currentBackStackEntry?.destination?.route) }
                    println("TREE $t\n" + compose.onRoot().printToString(Int.MAX_VALUE))
                    sc.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    settle()
                }
            }
        }
    }
}
