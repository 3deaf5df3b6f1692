/*
 * Wraps a user's subscription entries in one list.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.SubscriptionInfoResponse

data class UserSubscriptionsResponse(
    val subscriptions: List<SubscriptionInfoResponse>,
)
