package at.privirio.meltaria.ui.screens.my

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import stubs.host.Host

/** Starts MainActivity; with a token, signed in as the browser sign-in hands it back (intent data). */
internal fun launchMain(token: String? = null): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val uri = token?.let { Uri.parse("meltaria://userLogin?userToken=$it") }
    return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java))
}

/**
 * Passes the onboarding of a first start and opens the bottom bar's cookbook tab. (A dialog that
 * greets a premium bought on the web may stay open: the taps go to the screen's own nodes.)
 */
internal fun ComposeTestRule.openCookbookTab() {
    Host.waitFor(this, hasText("Jetzt starten"))
    onNodeWithText("Jetzt starten").performClick()
    while (true) {
        Host.waitFor(this, hasText("Überspringen") or hasText("Cookbook"))
        if (onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) break
        onNodeWithText("Überspringen").performClick()
    }
    onNodeWithText("Cookbook").performClick()
}

/** Waits until no node shows [text], letting background work finish meanwhile. */
internal fun ComposeTestRule.waitUntilGone(text: String) {
    val end = System.currentTimeMillis() + 10_000
    while (onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) {
        check(System.currentTimeMillis() < end) { "$text is still shown" }
        Thread.sleep(50)
        waitForIdle()
    }
}
