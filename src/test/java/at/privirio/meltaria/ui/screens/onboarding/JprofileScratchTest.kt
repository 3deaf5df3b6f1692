package at.privirio.meltaria.ui.screens.onboarding

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JprofileScratchTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun scratch() {
        Host.start().use { server ->
            ActivityScenario.launch(MainActivity::class.java).use { sc ->
                compose.skipOnboarding()
                for (i in 0 until 50) { Thread.sleep(100); compose.waitForIdle() }
                println("TREE1\n" + compose.onRoot().printToString(Int.MAX_VALUE))
            }
        }
    }
}
