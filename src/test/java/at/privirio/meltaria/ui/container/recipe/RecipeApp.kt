package at.privirio.meltaria.ui.container.recipe

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.ui.screens.onboarding.skipOnboarding
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.host.Host
import stubs.server.StubServer

/** The intent the app receives from the sign-in page in the browser. */
internal fun signInIntent(token: String) = Intent(
    Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=$token"),
    ApplicationProvider.getApplicationContext(), MainActivity::class.java
)

/** Hands an intent to the running MainActivity, as Android does for a link while the app is open. */
internal fun ActivityScenario<MainActivity>.deliver(intent: Intent) = onActivity {
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent)
}

/**
 * Starts MainActivity (signed in when a token is given), skips the first start's onboarding, then
 * opens the recipe through its deep link and waits for its title.
 */
internal fun ComposeTestRule.openRecipe(id: Int, title: String, token: String? = null): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch<MainActivity>(
        token?.let(::signInIntent) ?: Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    )
    skipOnboarding()
    scenario.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("app://recipes.example/node/$id")))
    Host.waitFor(this, hasText(title))
    return scenario
}

/** Scrolls the screen's list to the node with the text and returns it. */
internal fun ComposeTestRule.scrollTo(text: String): SemanticsNodeInteraction {
    onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    return onAllNodesWithText(text).onFirst()
}

/** What the stub server answers the user of the token for the path. */
internal fun StubServer.get(path: String, token: String = "token-anna"): String =
    OkHttpClient().newCall(Request.Builder().url(baseUrl() + path).header("Token", token).build())
        .execute().use { it.body!!.string() }
