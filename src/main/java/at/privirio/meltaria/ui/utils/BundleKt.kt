/*
 * Assembles a subscription bundle for one type and period by joining the catalogue entry, its Play
 * Store product and the user's current subscription of that type. Only a missing catalogue entry
 * makes it return null; a missing Play Store product is logged and passed on as null, and the
 * current subscription may also be null.
 */
package at.privirio.meltaria.ui.utils

import android.util.Log
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.domain.model.subscription.SubscriptionProductBundle

fun packSubscriptionProductBundle(
    type: SubscriptionProduct.Type,
    period: SubscriptionProduct.Period,
    subscriptionProducts: List<SubscriptionProduct>,
    playStoreProducts: List<PlayStoreProduct>,
    currentSubscriptions: CurrentSubscriptions,
): SubscriptionProductBundle? {
    // If several catalogue entries share the type and period, the first one in list order is used.
    val subscriptionProduct = subscriptionProducts.firstOrNull {
        it.type == type && it.period == period
    }
    
    if (subscriptionProduct == null) {
        Log.d("PackSubscriptionBundle", "No subscription product found for type=$type, period=$period")
        return null
    }
    
    // Debug: Print the available PlayStore product IDs and the one we're looking for
    Log.d("PackSubscriptionBundle", "Looking for Play Store product with ID: ${subscriptionProduct.playStoreId}")
    // The Play Store product is matched by exact equality with the catalogue entry's playStoreId.
    val playStoreProduct = playStoreProducts.firstOrNull {
        subscriptionProduct.playStoreId == it.id
    }
    
    if (playStoreProduct == null) {
        Log.d("PackSubscriptionBundle", "No Play Store product found for ID: ${subscriptionProduct.playStoreId}")
        Log.d("PackSubscriptionBundle", "Available Play Store IDs: ${playStoreProducts.map { it.id }}")
    } else {
        Log.d("PackSubscriptionBundle", "Found Play Store product: ${playStoreProduct.id} - ${playStoreProduct.price}")
    }

    // A subscription of the same type bought through Play is preferred; otherwise a subscription
    // of that type from any source is used.
    val currentSubscription = currentSubscriptions.subscriptions.firstOrNull {
        it.type == subscriptionProduct.type && it.source == Subscription.Source.PLAY
    } ?: currentSubscriptions.subscriptions.firstOrNull {
        it.type == subscriptionProduct.type
    }

    return SubscriptionProductBundle(
        subscriptionProduct,
        playStoreProduct,
        currentSubscription,
    )
}
