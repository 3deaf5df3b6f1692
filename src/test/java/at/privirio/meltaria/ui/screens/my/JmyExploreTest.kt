package at.privirio.meltaria.ui.screens.my

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import at.privirio.meltaria.ui.utils.nameOfDay
import at.privirio.meltaria.ui.utils.short
import at.privirio.meltaria.ui.screens.my.openCookbookTab

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class JmyExploreTest {
    @get:Rule val compose = createEmptyComposeRule()
    private fun dump(tag: String) { Thread.sleep(1500); compose.waitForIdle(); println("=== $tag\n" + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)) }
    private fun anna() = Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    private fun onboarding() {
        Host.waitFor(compose, hasText("Jetzt starten"))
        compose.onNodeWithText("Jetzt starten").performClick()
        dump("after start")
        Host.waitFor(compose, hasText("Überspringen"))
        compose.onNodeWithText("Überspringen").performClick()
        dump("after skip 1")
        Host.waitFor(compose, hasText("Überspringen"))
        compose.onNodeWithText("Überspringen").performClick()
        dump("after skip 2")
    }

    @org.junit.Ignore @Test fun cookbookFlows() {
        Host.start().use {
            ActivityScenario.launch<MainActivity>(anna()).use {
                onboarding()
                Host.waitFor(compose, hasText("Cookbook"))
                compose.onAllNodesWithText("Cookbook")[0].performClick()
                Host.waitFor(compose, hasText("ALL RECIPES", substring = true))
                compose.onNodeWithText("ALL RECIPES", substring = true).performClick()
                dump("all recipes")
                compose.onAllNodes(hasClickAction())[0].performClick()
                dump("back")
                compose.onNodeWithText("Breakfast", substring = true).performClick()
                dump("category")
            }
        }
    }

    @Test fun premium() {
        Host.start().use { server ->
            server.setSubscription("token-anna", "premium")
            ActivityScenario.launch<MainActivity>(anna()).use {
                compose.openCookbookTab(webPremium = true)
                Host.waitFor(compose, hasText("Week planner"))
                compose.onNodeWithText("Week planner").performClick()
                Host.waitFor(compose, hasText("KW", substring = true))
                val today = java.util.Date().let { "${it.nameOfDay()}, ${it.short()}" }
                compose.onNodeWithText(today).performClick()
                Host.waitFor(compose, hasText("Overnight Oats with Berries"))
                compose.onNodeWithText("Overnight Oats with Berries").performTouchInput { longClick() }
                dump("menu")
                compose.onNodeWithText("Move to folder").performClick()
                dump("after move click")
            }
        }
    }
}
