/*
 * Ties a Play Store id to a product type and billing period.
 */
package at.privirio.meltaria.domain.model.subscription

data class SubscriptionProduct(
    val playStoreId: String,
    val type: Type,
    val period: Period
) {
    enum class Type {
        PUR,
        PREMIUM
    }

    enum class Period {
        YEARLY,
        MONTHLY,
        /**
         * Subscription uses this as its default period.
         */
        UNKNOWN
    }
}
