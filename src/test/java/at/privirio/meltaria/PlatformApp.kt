package at.privirio.meltaria

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.ui.screens.onboarding.skipOnboarding
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Launches MainActivity and skips the first start's onboarding, until the app has stored it as
 * finished (so that a later start goes straight to home).
 */
internal fun ComposeTestRule.launchPastOnboarding(
    intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java),
): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch<MainActivity>(intent)
    skipOnboarding()
    eventually {
        var finished = false
        scenario.onActivity { finished = runBlocking { it.onboardingUseCase.hasFinishedOnboarding.first() } }
        finished
    }
    return scenario
}

/**
 * Waits, letting the app's background work finish and the main thread's clock move on (for its
 * delays), until the condition holds.
 */
internal fun ComposeTestRule.eventually(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met in $timeoutMillis ms" }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        waitForIdle()
    }
}

/** Waits, as [eventually], until no node shows the text (e.g. a dialog that hides itself after a delay). */
internal fun ComposeTestRule.waitUntilGone(text: String) =
    eventually { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

/** Waits, as [eventually], until a node matches. */
internal fun ComposeTestRule.waitUntilShown(matcher: SemanticsMatcher) =
    eventually(20_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/**
 * Goes back one screen as a user does: the consent message that a start without a decision shows
 * takes a back press first (MainActivityNavContent), so it is closed first, left undecided.
 */
internal fun ComposeTestRule.goBack(app: ActivityScenario<MainActivity>) {
    var open = false
    app.onActivity { open = it.cmpController.isOpen.value }
    if (open) {
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForIdle()
    }
    app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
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
