/*
 * Checks that a purchase Play Billing reports while nobody is signed in is held back, then sent to
 * the server once a user signs in. The test feeds the purchase straight into the app's billing
 * client callback and asserts that nothing reached the server. It then delivers a sign-in link to
 * the running activity and waits until the server records the product id under that user's token.
 */
package at.privirio.meltaria.lifecycle

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.data.billing.BillingClientManager
import at.privirio.meltaria.data.billing.PlaySubscriptionManager
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class BillingLifecycleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app's billing client, which Play Billing calls back with purchases. */
    private fun MainActivity.billingClient(): BillingClientManager {
        // Reflection reaches private fields in turn: BillingLifecycle's subscriptionManager, then
        // that manager's client, whose callback receives purchases.
        val manager = BillingLifecycle::class.java.getDeclaredField("subscriptionManager")
            .apply { isAccessible = true }.get(billingLifecycle)
        return PlaySubscriptionManager::class.java.getDeclaredField("client")
            .apply { isAccessible = true }.get(manager) as BillingClientManager
    }

    @Test
    fun purchaseAwaitingAcknowledgementIsSentOnceTheUserIsSignedIn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Host.start().use { server ->
            compose.launchPastOnboarding().use { scenario ->
                // What Play Billing reports after a purchase flow: bought, renewing, not yet acknowledged.
                val purchase = Purchase(
                    """{"orderId":"GPA.1","packageName":"at.privirio.meltaria","productId":"android_premium_abo_monthly",""" +
                        """"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"play-token-1","autoRenewing":true,"acknowledged":false}""",
                    "signature",
                )
                scenario.onActivity {
                    // Calling onPurchasesUpdated with an OK result imitates Play Billing reporting
                    // the finished purchase flow.
                    it.billingClient().onPurchasesUpdated(
                        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        mutableListOf(purchase),
                    )
                }
                compose.waitForIdle()
                // No user is signed in yet, so nothing can have been sent under that token.
                assertEquals(emptyList<String>(), server.receivedPurchases("token-anna"))

                scenario.onActivity {
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
                        it, Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"), app, MainActivity::class.java)
                    )
                }
                // Polls as eventually does, because the purchase is sent in the background after
                // the sign-in.
                compose.eventually { server.receivedPurchases("token-anna").isNotEmpty() }
                assertEquals(listOf("android_premium_abo_monthly"), server.receivedPurchases("token-anna"))
            }
        }
    }
}
