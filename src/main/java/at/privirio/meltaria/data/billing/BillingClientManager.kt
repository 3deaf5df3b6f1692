/*
 * Wraps the Play Billing client for subscriptions, keeping a single connection and publishing its
 * state and the user's purchases as StateFlows. Construction starts the connection at once; a
 * successful setup marks the manager connected and loads existing purchases, while a disconnect
 * clears the flag and schedules a reconnect with a growing delay. Product details are fetched on
 * demand as a flow, a purchase is started from an Activity, and its result comes back through
 * onPurchasesUpdated. Acknowledging a purchase refreshes the purchase list afterwards, so
 * collectors of purchases see the updated state.
 */
package at.privirio.meltaria.data.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.toImmutableList

/**
 * First reconnect delay, and the value the delay returns to after every successful setup.
 */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L // 1 second
/**
 * Upper bound for the doubling reconnect delay: starting at 1000 ms it goes 1000, 2000, 4000 …
 * 512000, then 1024000 is clamped to 900000 and stays there.
 */
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60 * 15 // 15 minutes

@Singleton
class BillingClientManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val productIds: List<SubscriptionProduct>,
) : PurchasesUpdatedListener {
    /**
     * Delay used for the next scheduled reconnect; read and doubled in the disconnect callback and
     * reset on successful setup.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    /**
     * Reconnect attempts are posted on the main thread's looper, so the delay does not block the
     * caller.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the subscription purchases last reported, replaced whole by a purchase query or by a
     * purchase update, never merged.
     */
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    /**
     * Passing this as the listener routes every purchase-flow result to onPurchasesUpdated below.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        Log.d("BillingClientManager", "init - starting billing client connection")
        Log.d("BillingClientManager", "Product IDs configured: ${productIds.map { "${it.type}-${it.period}: ${it.playStoreId}" }}")
        Log.d("BillingClientManager", "Billing client ready state: ${billingClient.isReady}")
        
        // The connection starts as soon as the singleton is built, so isConnected and purchases
        // may change before any caller asks for them.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(
                    "BillingClientManager",
                    "onBillingSetupFinished: ${billingResult.responseCode} - ${billingResult.debugMessage}"
                )
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
                    Log.d("BillingClientManager", "Billing client connected successfully")
                    _isConnected.value = true
                    // The purchase query is a suspend call, so it runs in the injected scope
                    // rather than on the billing callback thread.
                    coroutineScope.launch {
                        checkPurchases()
                    }
                } else {
                    Log.e("BillingClientManager", "Billing setup failed: ${billingResult.debugMessage}")
                    // A failed setup only clears the flag; no reconnect is scheduled from this
                    // branch.
                    _isConnected.value = false
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("BillingClientManager", "Billing service disconnected")
                _isConnected.value = false
                // Inside the anonymous object, this is the listener itself, so each retry reuses
                // the same callbacks and keeps the backoff going.
                handler.postDelayed({
                    billingClient.startConnection(this)
                }, reconnectMilliseconds)
                // The delay just posted used the old value; only the next disconnect waits the
                // doubled time.
                reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
            }
        })
    }

    /**
     * Cold flow: each collection runs one query and emits exactly one list, empty when the client
     * is not ready, the query fails, or no details come back.
     */
    fun getProductDetails(): Flow<List<ProductDetails>> = flow {
        Log.d("BillingClientManager", "getProductDetails called")
        Log.d("BillingClientManager", "Billing client connected: ${billingClient.isReady}")
        Log.d("BillingClientManager", "Product IDs to query: ${productIds.map { it.playStoreId }}")
        
        // Querying before setup has finished would fail, so an empty list stands in for the
        // not-ready state instead of waiting for a connection.
        if (!billingClient.isReady) {
            Log.d("BillingClientManager", "Billing client not ready, emitting empty list")
            emit(emptyList())
            return@flow
        }

        // Every configured product is queried as a subscription, one entry per playStoreId.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.playStoreId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }.toImmutableList()
            )
            .build()

        Log.d("BillingClientManager", "Querying product details...")
        val result = billingClient.queryProductDetails(params)
        
        Log.d("BillingClientManager", "Query result: responseCode=${result.billingResult.responseCode}")
        Log.d("BillingClientManager", "Query result: debugMessage='${result.billingResult.debugMessage}'")
        Log.d("BillingClientManager", "Products found: ${result.productDetailsList?.size ?: 0}")
        
        // Debug the response code values
        Log.d("BillingClientManager", "Response code integer: ${result.billingResult.responseCode}")
        Log.d("BillingClientManager", "BillingResponseCode.OK = ${BillingClient.BillingResponseCode.OK}")
        Log.d("BillingClientManager", "Are they equal? ${result.billingResult.responseCode == BillingClient.BillingResponseCode.OK}")

        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK response can still carry a null list; that case is emitted as an empty list,
            // as in the failure branch.
            val productDetails = result.productDetailsList ?: emptyList()
            productDetails.forEach { product ->
                Log.d("BillingClientManager", "Found product: ${product.productId}")
            }
            emit(productDetails)
        } else {
            // Log specific billing error codes for troubleshooting
            when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> 
                    Log.e("BillingClientManager", "Play Store service is unavailable")
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    Log.e("BillingClientManager", "Billing unavailable - Google Play Billing is not available on this device")
                    Log.e("BillingClientManager", "This could mean: 1) Testing on emulator without Google Play, 2) Google Play Store not installed/updated, 3) Device doesn't support billing")
                }
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> 
                    Log.e("BillingClientManager", "Requested product is not available for purchase")
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                    Log.e("BillingClientManager", "Developer error - Check product IDs in Google Play Console")
                    Log.e("BillingClientManager", "Product IDs being queried: ${productIds.map { it.playStoreId }}")
                }
                BillingClient.BillingResponseCode.ERROR -> 
                    Log.e("BillingClientManager", "General error occurred during billing")
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> 
                    Log.e("BillingClientManager", "Feature not supported on this device")
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> 
                    Log.e("BillingClientManager", "Play Store service is not connected")
                else -> 
                    Log.e("BillingClientManager", "Unknown billing error: ${result.billingResult.responseCode}")
            }
            Log.e("BillingClientManager", "Failed to query products: ${result.billingResult.debugMessage}")
            emit(emptyList())
        }
    }

    /**
     * Replaces the purchase list with the current subscription purchases reported by the billing
     * client; the response code of the query is not inspected.
     */
    suspend fun checkPurchases() {
        Log.d("BillingClientManager", "checkPurchases")

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()

        val result = billingClient.queryPurchasesAsync(params)

        _purchases.value = result.purchasesList
    }

    /**
     * Called by the billing client when a purchase flow finishes or purchases change. A non-OK
     * result or a null list leaves the stored purchases unchanged.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            Log.d("BillingClientManager", "onPurchasesUpdate")
            coroutineScope.launch {
                // The incoming mutable list is copied, so later changes to it by the caller cannot
                // alter the value held in the StateFlow.
                _purchases.value = purchases.toList()
            }
        }
    }

    /**
     * Returns only whether the purchase screen could be launched; the purchase outcome arrives
     * later through onPurchasesUpdated. A zero response code, the library's OK value, counts as
     * success.
     */
    fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        selectedOfferToken: String,
    ): Boolean {
        val paramsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(selectedOfferToken)
                .build()
        )

        // Get the billing flow parameters
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(paramsList)
            .build()

        return billingClient.launchBillingFlow(activity, billingFlowParams).responseCode == 0
    }

    /**
     * Returns true at once for an already acknowledged purchase, with no billing call; otherwise
     * the result reflects the acknowledge response.
     */
    suspend fun ackPurchase(purchase: Purchase): Boolean {
        if (purchase.isAcknowledged) return true
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        // The acknowledge call runs on the IO dispatcher, so callers can invoke this from the main
        // thread.
        val ackPurchaseResult = withContext(dispatcherProvider.io) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
        val isAcknowledged = ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK
        // After a successful acknowledge, the purchase list is reloaded so collectors see the
        // acknowledged state; on failure the list stays as it was.
        if (isAcknowledged) {
            checkPurchases()
        }
        return isAcknowledged
    }
}
