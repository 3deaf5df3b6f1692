/*
 * Joins a product with its store listing and subscription, each nullable.
 */
package at.privirio.meltaria.domain.model.subscription

data class SubscriptionProductBundle(
    val subscriptionProduct: SubscriptionProduct,
    val playStoreProduct: PlayStoreProduct?,
    val subscription: Subscription?
)
