/*
 * Turns the billing client's connection state and purchase list into app-level streams of products
 * and subscriptions. While the client is connected, product details are mapped to PlayStoreProduct
 * using each product's first offer and first pricing phase; when it disconnects, the product
 * stream drops to an empty list. Purchases are expanded per product into PlayStoreSubscription
 * with a derived state, and a filtered stream exposes those awaiting acknowledgement. Purchasing,
 * acknowledging and refreshing are passed to the client, and acknowledgement looks up the token in
 * the client's current purchase snapshot.
 */
package at.privirio.meltaria.data.billing

import android.app.Activity
import android.util.Log
import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.domain.model.subscription.PlayStoreSubscription
import at.privirio.meltaria.extensions.toSubscriptionPeriod
import com.android.billingclient.api.Purchase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@Singleton
class PlaySubscriptionManager @Inject constructor(
    private val client: BillingClientManager
) {
    /**
     * transformLatest cancels the running product query whenever the connection flag changes, so a
     * query started under an older connection state stops emitting once a newer state arrives.
     */
    val products: Flow<List<PlayStoreProduct>> = client.isConnected.transformLatest { isConnected ->
        Log.d("PlaySubscriptionManager", "Connection state changed: isConnected=$isConnected")
        val productFlow = if (isConnected) {
            Log.d("PlaySubscriptionManager", "Billing client connected, querying products")
            client.getProductDetails().map { details ->
                Log.d("PlaySubscriptionManager", "Received ${details.size} product details from billing client")
                details.mapNotNull {
                    // Only the first offer is used, and a product with no offers is left out of
                    // the list instead of failing the whole mapping.
                    val offerDetails = it.subscriptionOfferDetails?.getOrNull(0) ?: run {
                        Log.w("PlaySubscriptionManager", "No subscription offer found for product: ${it.productId}")
                        return@mapNotNull null
                    }
                    val token = offerDetails.offerToken

                    // The first pricing phase supplies both the displayed price and the billing
                    // period, and products without any phase are dropped the same way.
                    val pricingPhase = offerDetails
                        .pricingPhases
                        .pricingPhaseList
                        .getOrNull(0) ?: run {
                            Log.w("PlaySubscriptionManager", "No pricing phase found for product: ${it.productId}")
                            return@mapNotNull null
                        }
                    val price = pricingPhase.formattedPrice
                    val period = pricingPhase.billingPeriod.toSubscriptionPeriod()

                    Log.d("PlaySubscriptionManager", "Mapped product: ${it.productId} - $price")
                    PlayStoreProduct(it.productId, token, price, period, it)
                }.also {
                    Log.d("PlaySubscriptionManager", "Successfully mapped ${it.size} products")
                }
            }
        } else {
            Log.d("PlaySubscriptionManager", "Billing client not connected, returning empty list")
            // Emitting an empty list on disconnect clears previously emitted products for
            // collectors.
            flowOf(listOf())
        }

        emitAll(productFlow)
    }

    val subscriptions = client.purchases.map { purchases ->
        Log.d("SubscriptionManager", "subscriptions update ${purchases.size}")
        // A purchase that covers two products yields two subscriptions with the same purchase
        // token.
        purchases.flatMap { purchase ->
            purchase.products.map { product ->
                Log.d("SubscriptionManager", "subscriptions state: ${purchase.purchaseState} ack: ${purchase.isAcknowledged} renewing: ${purchase.isAutoRenewing} token: ${purchase.purchaseToken}")
                // The state checks run in order, so auto-renewal outranks everything else:
                // PURCHASED, acknowledged and not renewing gives Canceled, while PENDING,
                // unacknowledged and renewing gives WaitingForAck rather than Pending.
                PlayStoreSubscription(
                    productId = product,
                    purchaseToken = purchase.purchaseToken,
                    purchaseTime = purchase.purchaseTime,
                    state = if (!purchase.isAutoRenewing) {
                        PlayStoreSubscription.SubscriptionState.Canceled
                    } else if (!purchase.isAcknowledged) {
                        PlayStoreSubscription.SubscriptionState.WaitingForAck
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        PlayStoreSubscription.SubscriptionState.Active
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        PlayStoreSubscription.SubscriptionState.Pending
                    } else {
                        PlayStoreSubscription.SubscriptionState.Inactive
                    }
                )
            }
        }
    }

    val subscriptionsWaitingForAck = subscriptions.map { subs ->
        subs.filter { it.state == PlayStoreSubscription.SubscriptionState.WaitingForAck }
    }

    fun purchase(activity: Activity, product: PlayStoreProduct) = client.purchase(activity, product.details, product.offerToken)

    suspend fun ackSubscription(purchaseToken: String): Boolean {
        // Only the client's current purchase value is searched, so an unknown token returns false
        // without reaching ackPurchase.
        val purchase = client.purchases.value.firstOrNull {
            it.purchaseToken == purchaseToken
        } ?: return false
        return client.ackPurchase(purchase)
    }

    /**
     * The client's purchase check is returned as is.
     */
    suspend fun update() = client.checkPurchases()
}
