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
 * Passes the onboarding of a first start and opens the bottom bar's cookbook tab. A premium bought
 * on the web greets the user with a dialog, which is closed first.
 */
internal fun ComposeTestRule.openCookbookTab(webPremium: Boolean = false) {
    Host.waitFor(this, hasText("Jetzt starten"))
    onNodeWithText("Jetzt starten").performClick()
    while (true) {
        Host.waitFor(this, hasText("Überspringen") or hasText("Cookbook"))
        if (onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) break
        onNodeWithText("Überspringen").performClick()
    }
    if (webPremium) {
        Host.waitFor(this, hasText("Got it"))
        onNodeWithText("Got it").performClick()
    }
    onNodeWithText("Cookbook").performClick()
}
