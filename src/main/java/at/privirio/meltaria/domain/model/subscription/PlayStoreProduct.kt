/*
 * Bundles a product's id, offer token, price string and nullable period with its billing-library
 * ProductDetails.
 */
package at.privirio.meltaria.domain.model.subscription

import at.privirio.meltaria.extensions.SubscriptionPeriod
import com.android.billingclient.api.ProductDetails

data class PlayStoreProduct(
    val id: String,
    val offerToken: String,
    val price: String,
    val period: SubscriptionPeriod?,
    val details: ProductDetails
)
