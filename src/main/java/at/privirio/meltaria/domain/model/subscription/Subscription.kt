/*
 * Describes a subscription by product type; period and source default to UNKNOWN, state to ACTIVE,
 * and price and period end to null.
 */
package at.privirio.meltaria.domain.model.subscription

data class Subscription(
    val type: SubscriptionProduct.Type,
    val period: SubscriptionProduct.Period = SubscriptionProduct.Period.UNKNOWN,
    val source: Source = Source.UNKNOWN,
    val state: State = State.ACTIVE,
    val price: String? = null,
    val endOfPeriod: String? = null
) {
    enum class Source {
        WEB,
        ANDROID,
        IOS,
        PLAY,
        UNKNOWN
    }

    /**
     * Holds the same five states as PlayStoreSubscription's enum, under other names.
     */
    enum class State {
        INACTIVE,
        ACTIVE,
        WAITING_FOR_ACK,
        PENDING,
        CANCELED
    }
}
