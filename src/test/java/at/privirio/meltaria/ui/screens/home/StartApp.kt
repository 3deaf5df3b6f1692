package at.privirio.meltaria.ui.screens.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import stubs.host.Host

/**
 * Starts MainActivity against the stub server (Host.start), skips the first start's onboarding
 * and waits for the home feed.
 */
internal fun ComposeTestRule.startApp(): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    Host.waitFor(this, hasText("Jetzt starten"))
    onNodeWithText("Jetzt starten").performClick()
    while (true) {
        Host.waitFor(this, hasText("Überspringen") or hasText("Recipe of the day"))
        if (onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) return scenario
        onNodeWithText("Überspringen").performClick()
    }
}
