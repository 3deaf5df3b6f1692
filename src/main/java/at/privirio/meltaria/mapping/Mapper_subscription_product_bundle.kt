/*
 * Builds the UI state of a subscription product card from a bundle of the product, its optional
 * store listing and the user's optional subscription. The product type picks the headline and
 * feature-list resources, and the store listing supplies price and period. The subscription's
 * state and source decide the status, the managing channel and the end-of-period text.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.domain.model.subscription.SubscriptionProductBundle
import at.privirio.meltaria.ui.screens.subscription.SubscriptionProductCardUiState
import at.privirio.meltaria.ui.utils.StringArrayResource
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.toStringResource

fun SubscriptionProductBundle.toSubscriptionProductCardUiState(): SubscriptionProductCardUiState {
    return SubscriptionProductCardUiState(
        name = StringResource.Id(
            when (subscriptionProduct.type) {
                SubscriptionProduct.Type.PUR -> R.string.subscription_pur_headline
                SubscriptionProduct.Type.PREMIUM -> R.string.subscription_premium_headline
            }
        ),
        features = StringArrayResource.Id(
            when (subscriptionProduct.type) {
                SubscriptionProduct.Type.PUR -> R.array.subscription_pur_details
                SubscriptionProduct.Type.PREMIUM -> R.array.subscription_premium_details
            }
        ),
        price = SubscriptionProductCardUiState.Price(
            value = playStoreProduct?.price ?: "",
            period = playStoreProduct?.period,
        ),
        state = when (subscription?.state) {
            // A missing subscription or state falls to else and shows as Inactive; PENDING and
            // WAITING_FOR_ACK both show as Processing.
            Subscription.State.INACTIVE -> SubscriptionProductCardUiState.SubscriptionState.Inactive
            Subscription.State.PENDING,
            Subscription.State.WAITING_FOR_ACK -> SubscriptionProductCardUiState.SubscriptionState.Processing
            Subscription.State.ACTIVE -> SubscriptionProductCardUiState.SubscriptionState.Active
            Subscription.State.CANCELED -> SubscriptionProductCardUiState.SubscriptionState.Canceled
            else -> SubscriptionProductCardUiState.SubscriptionState.Inactive
        },
        manager = when(subscription?.source) {
            // Only PLAY and IOS get their own manager; WEB, ANDROID, UNKNOWN and a missing
            // subscription all count as WEB.
            Subscription.Source.PLAY -> SubscriptionProductCardUiState.SubscriptionManager.PLAY
            Subscription.Source.IOS -> SubscriptionProductCardUiState.SubscriptionManager.IOS
            else -> SubscriptionProductCardUiState.SubscriptionManager.WEB
        },
        endOfPeriod = when(subscription?.source) {
            // Only Play subscriptions show an actual end date, and only when endOfPeriod is set.
            // The other known sources show a fixed text naming where the subscription was bought,
            // and an unknown or missing source shows nothing.
            Subscription.Source.PLAY -> subscription.endOfPeriod?.toStringResource()
            Subscription.Source.WEB -> StringResource.Id(R.string.subscription_from_web)
            Subscription.Source.ANDROID -> StringResource.Id(R.string.subscription_from_playstore)
            Subscription.Source.IOS -> StringResource.Id(R.string.subscription_from_appstore)
            else -> null
        },
    )
}
