/*
 * Converts subscription records from two sources, the backend's subscription info and a Play Store
 * purchase, into the domain Subscription. Both return null when the product type is not
 * recognised, so callers get either a typed subscription or nothing.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.domain.model.subscription.PlayStoreSubscription
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.extensions.endOfPeriod

import de.meltaria.network.responses.parts.SubscriptionInfoResponse

fun SubscriptionInfoResponse.toSubscription(): Subscription? {
    // Any other period or source value maps to UNKNOWN instead of failing; only the id decides
    // whether a result exists.
    val period = when (period) {
        SubscriptionInfoResponse.Period.YEARLY -> SubscriptionProduct.Period.YEARLY
        SubscriptionInfoResponse.Period.MONTHLY -> SubscriptionProduct.Period.MONTHLY
        else -> SubscriptionProduct.Period.UNKNOWN
    }

    val source = when (source) {
        SubscriptionInfoResponse.Source.WEB -> Subscription.Source.WEB
        SubscriptionInfoResponse.Source.ANDROID -> Subscription.Source.ANDROID
        SubscriptionInfoResponse.Source.IOS -> Subscription.Source.IOS
        else -> Subscription.Source.UNKNOWN
    }

    val type = when (id) {
        SubscriptionInfoResponse.PlenigoId.PUR -> SubscriptionProduct.Type.PUR
        SubscriptionInfoResponse.PlenigoId.PREMIUM -> SubscriptionProduct.Type.PREMIUM
        else -> null
    }

    return type?.let {
        Subscription(
            type = it,
            period = period,
            source = source,
        )
    }
}

/**
 * Without a product, price and end of period stay null; the source is always PLAY.
 */
fun PlayStoreSubscription.toSubscription(product: PlayStoreProduct? = null): Subscription? {
    val type = when {
        // Ids are matched by case-sensitive substring in this order, so an id containing both
        // "pur" and "premium" counts as PUR.
        productId.contains("pur") -> SubscriptionProduct.Type.PUR
        productId.contains("premium") -> SubscriptionProduct.Type.PREMIUM
        else -> null
    }

    return type?.let {
        Subscription(
            type = it,
            source = Subscription.Source.PLAY,
            price = product?.price,
            endOfPeriod = product?.let { endOfPeriod(it) },
            state = when(state) {
                // The when has no else branch, so each Play state must be mapped here for this to
                // compile.
                PlayStoreSubscription.SubscriptionState.Active -> Subscription.State.ACTIVE
                PlayStoreSubscription.SubscriptionState.Inactive -> Subscription.State.INACTIVE
                PlayStoreSubscription.SubscriptionState.Canceled -> Subscription.State.CANCELED
                PlayStoreSubscription.SubscriptionState.Pending -> Subscription.State.PENDING
                PlayStoreSubscription.SubscriptionState.WaitingForAck -> Subscription.State.WAITING_FOR_ACK
            }
        )
    }
}
