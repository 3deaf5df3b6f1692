package at.privirio.meltaria.ui.screens.my

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.ui.screens.onboarding.skipOnboarding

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
    skipOnboarding()
    onNodeWithText("Cookbook").performClick()
}
