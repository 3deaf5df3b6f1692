/*
 * Holds what a subscription product card needs: a localized name and features, a price, a purchase
 * state and the store that manages the subscription. Fields that have defaults can be left out
 * when they do not apply.
 */
package at.privirio.meltaria.ui.screens.subscription

import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.extensions.SubscriptionPeriod
import at.privirio.meltaria.ui.utils.StringArrayResource
import at.privirio.meltaria.ui.utils.StringResource

data class SubscriptionProductCardUiState(
    val name: StringResource,
    val features: StringArrayResource,
    val price: Price,
    val state: SubscriptionState,
    val endOfPeriod: StringResource? = null,
    val initiallyShowDetails: Boolean = true,
    val manager: SubscriptionManager,
    val playStoreProduct: PlayStoreProduct? = null,
) {
    /**
     * The value is text that is already formatted for display, and the period may be null.
     */
    data class Price(
        val value: String,
        val period: SubscriptionPeriod?,
    )

    enum class SubscriptionManager {
        PLAY,
        WEB,
        IOS
    }

    enum class SubscriptionState {
        Inactive,
        Active,
        Processing,
        Canceled,
    }
}
