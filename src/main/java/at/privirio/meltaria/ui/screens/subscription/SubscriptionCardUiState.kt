/*
 * Immutable display data for a subscription card: resource-backed title, subtitle and bullet
 * lines, plus the subscription state from the domain model.
 */
package at.privirio.meltaria.ui.screens.subscription

import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.ui.utils.StringResource

data class SubscriptionCardUiState(
    val title: StringResource,
    val subtitle: StringResource,
    val bullets: List<StringResource>,
    val state: Subscription.State,
)
