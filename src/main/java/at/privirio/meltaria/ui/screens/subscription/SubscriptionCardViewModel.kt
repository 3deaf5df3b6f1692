/*
 * Builds the monthly and yearly subscription offers for one assisted product type and tracks the
 * sign-in state a subscription card needs. The app's product list, the Play Store products and the
 * user's current subscriptions are combined into a pair of bundles, which is split into two
 * StateFlows. The signed-in user and the flavor's URLs give the subscriptions page URL. A product
 * picked before sign-in is held in Compose state until purchase clears it and hands the product to
 * PlaySubscriptionManager.
 */
package at.privirio.meltaria.ui.screens.subscription

import android.app.Activity
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.data.billing.PlaySubscriptionManager
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.domain.model.subscription.SubscriptionProductBundle
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.ui.utils.packSubscriptionProductBundle
import at.privirio.meltaria.ui.utils.stateInDefault

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SubscriptionCardViewModel @AssistedInject constructor(
    private val subscriptionManager: PlaySubscriptionManager,
    @Assisted private val subscriptionProductType: SubscriptionProduct.Type,
    private val getCurrentSubscriptions: GetCurrentSubscriptionsUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val subscriptionProducts: List<SubscriptionProduct>,
    private val appFlavorProvider: AppFlavorProvider
) : ViewModel() {
    /**
     * Cold user flow, collected separately by subscriptionsUrl and isSignedIn.
     */
    private val currentUser: Flow<CurrentUser?> = getCurrentUserUseCase.flow()
    /**
     * Emissions with no user are dropped, so the value starts as null and changes only once a user
     * is present; after that it follows changes to either the user or the flavor URLs.
     */
    private val subscriptionsUrl: StateFlow<String?> =
        currentUser.filterNotNull()
            .combine(appFlavorProvider.urls) { currentUser, urls ->
                urls.getSubscriptionsUrl(currentUser.id)
            }
            .stateInDefault(viewModelScope, null)
    private val isSignedIn = currentUser.map { it != null }.stateInDefault(viewModelScope, false)
    /**
     * Compose state rather than a flow, so composables that read it through getPurchaseAfterSignIn
     * recompose when it changes.
     */
    private val purchaseAfterSignInState = mutableStateOf<PlayStoreProduct?>(null)
    private val playStoreProducts = subscriptionManager.products.stateInDefault(viewModelScope, emptyList())

    init {
        // Debug: Log when products are loaded
        viewModelScope.launch {
            // This is a separate collection of products from playStoreProducts, used only for
            // logging.
            subscriptionManager.products.collect { products ->
                Log.d("SubscriptionCardViewModel", "Products updated: ${products.size} items")
                products.forEach { product ->
                    Log.d("SubscriptionCardViewModel", "Product available: ${product.id} - ${product.price}")
                }
            }
        }
    }
    private val currentSubscriptions =
        getCurrentSubscriptions.flow().stateInDefault(
            viewModelScope,
            CurrentSubscriptions()
        )
    /**
     * Emits the injected list once. The combine below keeps that single value and pairs it with
     * every later Play Store or subscription update.
     */
    private val availableProducts = flow { emit(subscriptionProducts) }
    /**
     * combine emits nothing until all three sources have emitted at least once. After that, any
     * update rebuilds both bundles from the latest value of each source.
     */
    private val productBundles: kotlinx.coroutines.flow.Flow<Pair<SubscriptionProductBundle?, SubscriptionProductBundle?>> = kotlinx.coroutines.flow.combine(
        availableProducts,
        playStoreProducts,
        getCurrentSubscriptions.flow()
    ) { subscriptionProducts, playStoreProducts, currentSubscriptions ->
        // Debug: Log the data we're working with
        Log.d("SubscriptionCardViewModel", "Subscription products count: ${subscriptionProducts.size}")
        Log.d("SubscriptionCardViewModel", "Play Store products count: ${playStoreProducts.size}")
        subscriptionProducts.forEach { product ->
            Log.d("SubscriptionCardViewModel", "Available subscription: type=${product.type}, period=${product.period}, playStoreId=${product.playStoreId}")
        }
        playStoreProducts.forEach { product ->
            Log.d("SubscriptionCardViewModel", "Play Store product: id=${product.id}, price=${product.price}")
        }

        // Both calls share the type, the product list, the Play products and the subscriptions,
        // and differ only in period. Either result may be null, which the log lines below report.
        val monthly = packSubscriptionProductBundle(
            subscriptionProductType, SubscriptionProduct.Period.MONTHLY, subscriptionProducts, playStoreProducts, currentSubscriptions
        )
        val yearly = packSubscriptionProductBundle(
            subscriptionProductType, SubscriptionProduct.Period.YEARLY, subscriptionProducts, playStoreProducts, currentSubscriptions
        )

        // Debug: Log bundle results
        Log.d("SubscriptionCardViewModel", "Monthly bundle: ${monthly != null}, playStoreProduct: ${monthly?.playStoreProduct != null}")
        Log.d("SubscriptionCardViewModel", "Yearly bundle: ${yearly != null}, playStoreProduct: ${yearly?.playStoreProduct != null}")

        // The pair order is fixed: the first slot is monthly and the second is yearly, and the two
        // flows below read it that way.
        monthly to yearly
    }

    /**
     * Each mapped copy collects productBundles on its own, so the combine block and its logging
     * run once for each of the two copies.
     */
    private val productBundleMonthly =
        productBundles.map { it.first }.stateInDefault(viewModelScope, null)

    private val productBundleYearly =
        productBundles.map { it.second }.stateInDefault(viewModelScope, null)

    fun getSubscriptionsUrl(): StateFlow<String?> {
        return subscriptionsUrl
    }

    fun isSignedIn(): StateFlow<Boolean> {
        return isSignedIn
    }

    private fun setPurchaseAfterSignIn(playStoreProduct: PlayStoreProduct?) {
        purchaseAfterSignInState.value = playStoreProduct
    }

    fun getPurchaseAfterSignIn(): PlayStoreProduct? {
        return purchaseAfterSignInState.value
    }

    /**
     * The pending product is cleared before the purchase starts, so a later sign-in does not
     * launch the same purchase again.
     */
    fun purchase(activity: Activity, playStoreProduct: PlayStoreProduct) {
        setPurchaseAfterSignIn(null)
        subscriptionManager.purchase(activity, playStoreProduct)
    }

    /**
     * Only records the product. Starting sign-in and later calling purchase with the stored
     * product are left to the caller.
     */
    fun launchSignInAndPurchase(playStoreProduct: PlayStoreProduct) {
        setPurchaseAfterSignIn(playStoreProduct)
    }

    fun getProductBundleMonthly(): StateFlow<SubscriptionProductBundle?> {
        return productBundleMonthly
    }

    fun getProductBundleYearly(): StateFlow<SubscriptionProductBundle?> {
        return productBundleYearly
    }

    /**
     * Hilt supplies every constructor argument except the product type, which callers pass to
     * create.
     */
    @AssistedFactory
    interface SubscriptionCardViewModelFactory {
        fun create(type: SubscriptionProduct.Type): SubscriptionCardViewModel
    }
}
