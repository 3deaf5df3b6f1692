/*
 * Body for user/subscriptions: a list of purchase records, each flagged as a subscription by
 * default.
 */
package de.meltaria.network.requests

data class AddSubscriptionsRequest(val receiptData: List<RecipeData>) {
    data class RecipeData (
        val productId: String,
        val purchaseToken: String,
        val subscription: Boolean = true
    )
}
