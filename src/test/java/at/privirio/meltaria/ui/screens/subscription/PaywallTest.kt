/*
 * Follows a premium smartbook from the knowledge tab through the paywall to the subscription
 * plans, as a user without a subscription, in MainActivity launched past the onboarding.
 */
package at.privirio.meltaria.ui.screens.subscription

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToIndexAction
import at.privirio.meltaria.launchPastOnboarding
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun lockedSmartbookLeadsThroughThePaywallToThePlans() {
        Host.start().use {
            compose.launchPastOnboarding().use {
                compose.onNodeWithText("Knowledge").performClick()
                Host.waitFor(compose, hasContentDescription("Healthy Fats", substring = true))
                // "Protein Basics" is premium and the user has no subscription.
                compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasContentDescription("Protein Basics", substring = true))
                compose.onNodeWithContentDescription("Protein Basics", substring = true).performClick()
                Host.waitFor(compose, hasText("MONATLICH ODER MENGENABHÄNGIG KÜNDBAR"))
                // The paywall's cancellation line leads to the plans screen, recognised by its
                // Digital-Abo and Subscriptions texts.
                compose.onNodeWithText("MONATLICH ODER MENGENABHÄNGIG KÜNDBAR").performClick()
                Host.waitFor(compose, hasText("Digital-Abo"))
                compose.onNodeWithText("Subscriptions").assertExists()
            }
        }
    }
}
