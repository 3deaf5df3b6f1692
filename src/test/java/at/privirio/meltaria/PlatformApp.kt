package at.privirio.meltaria

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

/**
 * Launches MainActivity and goes through the first start's onboarding by skipping it.
 */
internal fun ComposeTestRule.launchPastOnboarding(
    intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java),
): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch<MainActivity>(intent)
    Host.waitFor(this, hasText("Jetzt starten"))
    onNodeWithText("Jetzt starten").performClick()
    while (true) {
        Host.waitFor(this, hasText("Überspringen") or hasText("Home"))
        if (onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) return scenario
        onNodeWithText("Überspringen").performClick()
    }
}

/**
 * Waits, letting the app's background work finish and the main thread's clock move on (for its
 * delays), until the condition holds.
 */
internal fun ComposeTestRule.eventually(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met in $timeoutMillis ms" }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        waitForIdle()
    }
}

/** The Android view of the activity's window that shows the text (the consent views, the ads stand-in). */
internal fun ActivityScenario<MainActivity>.viewWithText(text: String): View? {
    var found: View? = null
    onActivity { found = it.window.decorView.withText(text) }
    return found
}

private fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
