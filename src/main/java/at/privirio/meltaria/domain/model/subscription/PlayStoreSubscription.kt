/*
 * Records one purchase by product id, purchase token, purchase time and a five-value state.
 */
package at.privirio.meltaria.domain.model.subscription

data class PlayStoreSubscription(
    val productId: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val state: SubscriptionState
) {
    enum class SubscriptionState {
        Inactive,
        Pending,
        WaitingForAck,
        Active,
        Canceled
    }
}
