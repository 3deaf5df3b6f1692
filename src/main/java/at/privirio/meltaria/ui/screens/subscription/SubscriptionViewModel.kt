/*
 * Supplies the subscription screen with sign-in status, a subscriptions link and one bundle per
 * product type and billing period. Each bundle joins a configured product with its Play Store
 * listing and the user's matching current subscription, and is recomputed whenever any of those
 * sources emits. On creation the view model asks the Play subscription manager to refresh and logs
 * each change in current subscriptions. A product chosen before sign-in is held in
 * purchaseAfterSignIn until purchase clears it and passes the product on to the manager.
 */
package at.privirio.meltaria.ui.screens.subscription

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.billing.PlaySubscriptionManager
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.domain.model.subscription.SubscriptionProductBundle
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.mapping.toSubscriptionProductCardUiState
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SubscriptionViewModel @Inject constructor(
    private val subscriptionManager: PlaySubscriptionManager,
    private val getCurrentSubscriptions: GetCurrentSubscriptionsUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val subscriptionProducts: List<SubscriptionProduct>,
    private val getMeltaRiaUrlsUseCase: GetMeltaRiaUrlsUseCase,
) : ViewModel() {
    /**
     * Holds the product a signed-out user picked, so the purchase can resume after sign-in; only
     * this class writes it.
     */
    var purchaseAfterSignIn by mutableStateOf<PlayStoreProduct?>(null)
        private set

    /**
     * Starts as false until the user flow first emits, so a signed-in user briefly reads as signed
     * out.
     */
    val isSignedIn: StateFlow<Boolean> = getCurrentUserUseCase.flow()
        .map { it != null }
        .stateInDefault(viewModelScope, false)

    private val playStoreProducts = subscriptionManager.products
        .stateInDefault(viewModelScope, emptyList())

    private val currentSubscriptions = getCurrentSubscriptions.flow()
        .stateInDefault(viewModelScope, CurrentSubscriptions());

    /**
     * Emits the injected product list once, so combine receives it as a single fixed value.
     */
    private val availableProducts = flow {
        emit(
            subscriptionProducts
        )
    }

    /**
     * Emits nothing until both the URL source and the user flow have emitted at least once; after
     * that, a change in either one recomputes the link.
     */
    val subscriptionsUrl = combine(
        getMeltaRiaUrlsUseCase(viewModelScope),
        getCurrentUserUseCase.flow()
    ) { urls, user ->
        if (user != null) {
            // A signed-in user gets a link built from their id, while a signed-out user gets the
            // sign-in link.
            urls.getSubscriptionsUrl(user.id)
        } else {
            urls.signIn
        }
    }

    init {
        viewModelScope.launch {
            // Runs as its own child coroutine so the refresh and the collection below proceed side
            // by side.
            launch { subscriptionManager.update() }
            launch {
                currentSubscriptions.collectLatest {
                    Log.d(
                        "SubscriptionViewModel",
                        "State:  ${it.subscriptions.joinToString {
                            ", "
                        }}"
                    )
                }
            }
        }
    }

    /**
     * Only records the product; this method starts neither sign-in nor billing.
     */
    fun launchSignInAndPurchase(product: PlayStoreProduct) {
        purchaseAfterSignIn = product
    }

    val premiumProductYearly = getSubscriptionProduct(
        SubscriptionProduct.Type.PREMIUM,
        SubscriptionProduct.Period.YEARLY
    ).stateInDefault(viewModelScope, null)

    val premiumProductMonthly = getSubscriptionProduct(
        SubscriptionProduct.Type.PREMIUM,
        SubscriptionProduct.Period.MONTHLY
    ).stateInDefault(viewModelScope, null)

    val pureProduct = getSubscriptionProduct(
        SubscriptionProduct.Type.PUR,
        SubscriptionProduct.Period.MONTHLY
    ).stateInDefault(viewModelScope, null)

    /**
     * Exposes the card state for the PUR product, or null while that product has no bundle.
     */
    val pureProductUiState = pureProduct
        .map {
            if (it != null) {
                it.toSubscriptionProductCardUiState()
            } else {
                null
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Each call builds a new combined flow, which the properties above wrap into state.
     */
    fun getSubscriptionProduct(
        type: SubscriptionProduct.Type,
        period: SubscriptionProduct.Period,
    ): Flow<SubscriptionProductBundle?> = combine(
        availableProducts,
        playStoreProducts,
        getCurrentSubscriptions.flow()
    ) { products, playStoreProducts, subscriptions ->
        val product = products.firstOrNull {
            // If several configured products share a type and period, the first in the list wins.
            it.type == type && it.period == period
        }

        // For example, if no YEARLY PREMIUM product is configured, the bundle is null, and
        // premiumProductYearly stays null.
        if (product == null) {
            null
        } else {
            // Prefer a Play Store subscription of this type, otherwise any subscription of this type
            SubscriptionProductBundle(
                subscriptionProduct = product,
                playStoreProduct = playStoreProducts.firstOrNull { product.playStoreId == it.id },
                subscription = subscriptions.subscriptions.firstOrNull {
                    it.type == product.type && it.source == Subscription.Source.PLAY
                } ?: subscriptions.subscriptions.firstOrNull { it.type == product.type }
            )
        }
    }

    fun purchase(activity: Activity, product: PlayStoreProduct) {
        // Cleared first, so a pending post-sign-in purchase is not triggered again.
        purchaseAfterSignIn = null
        subscriptionManager.purchase(activity, product)
    }
}
