/*
 * Checks the subscription plans screen reached from the home screen's premium link. The test user
 * is signed in by the login deep link used as the first launch intent. One test expects a purchase
 * to fail because billing reports no products. The other gives the user a web subscription on the
 * host and expects a notice, no prices and a link to the website.
 */
package at.privirio.meltaria.ui.screens.subscription

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Signs in as Anna and opens the plans from the home screen's premium link, through the paywall. */
    private fun openPlansAsAnna(): ActivityScenario<MainActivity> {
        // The deep link is the launch intent itself, made explicit for MainActivity, so the user
        // is signed in from the start.
        val scenario = compose.launchPastOnboarding(
            Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"), app, MainActivity::class.java)
        )
        // The home screen can hold several scrollable lists. The first one is scrolled until the
        // premium link is composed.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Go premium >"))
        compose.onNodeWithText("Go premium >").performClick()
        Host.waitFor(compose, hasText("MONATLICH ODER MENGENABHÄNGIG KÜNDBAR"))
        compose.onNodeWithText("MONATLICH ODER MENGENABHÄNGIG KÜNDBAR").performClick()
        Host.waitFor(compose, hasText("Digital-Abo"))
        return scenario
    }

    @Test
    fun plansOfferThePremiumProductsThatBillingCannotSell() {
        Host.start().use {
            openPlansAsAnna().use {
                compose.onNodeWithText("29,90 €").assertExists()
                // Billing has no store here and reports no products, so the purchase cannot start.
                compose.onNodeWithText("14 Tage kostenlos testen*").performScrollTo().performClick()
                Host.waitFor(compose, hasText("Das Jahresabonnement ist derzeit nicht verfügbar", substring = true))
            }
        }
    }

    @Test
    fun subscriptionFromTheWebIsManagedOnTheWebsite() {
        Host.start().use { server ->
            server.setSubscription("token-anna", "premium")
            openPlansAsAnna().use {
                // The subscription was not bought in the Play Store, which the app tells once.
                Host.waitFor(compose, hasText("Your subscription was purchased on another platform."))
                compose.onNodeWithText("Got it").performClick()
                // The notice is dismissed with one click, and the test waits until no Got it node
                // remains before going on.
                compose.eventually { compose.onAllNodes(hasText("Got it")).fetchSemanticsNodes().isEmpty() }

                // With an active subscription, the plan price is not shown.
                compose.onNodeWithText("29,90 €").assertDoesNotExist()
                compose.onNodeWithText("Manage").performScrollTo().performClick()
                // Manage opens the website's subscription page for user 1.
                assertEquals("https://cookbook-de.example/user/1/abo", shadowOf(app).nextStartedActivity.data.toString())
            }
        }
    }
}
