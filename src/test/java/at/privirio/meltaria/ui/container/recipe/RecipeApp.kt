package at.privirio.meltaria.ui.container.recipe

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import at.privirio.meltaria.MainActivity
import stubs.host.Host

/**
 * Starts MainActivity (signed in when a token is given, through the sign-in intent), goes through
 * the first start's onboarding by skipping it, then opens the recipe through its deep link, sent to
 * MainActivity as a new intent.
 */
internal fun ComposeTestRule.openRecipe(id: Int, title: String, token: String? = null): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val start = token?.let { Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=$it"), app, MainActivity::class.java) }
        ?: Intent(app, MainActivity::class.java)
    val scenario = ActivityScenario.launch<MainActivity>(start)
    Host.waitFor(this, hasText("Jetzt starten"))
    onNodeWithText("Jetzt starten").performClick()
    while (true) {
        Host.waitFor(this, hasText("Überspringen") or hasText("Home"))
        if (onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) break
        onNodeWithText("Überspringen").performClick()
    }
    scenario.onActivity {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            it, Intent(Intent.ACTION_VIEW, Uri.parse("app://recipes.example/node/$id"), app, MainActivity::class.java)
        )
    }
    Host.waitFor(this, hasText(title))
    return scenario
}
