/*
 * Derives feature flags from the user's active subscriptions. Either PUR or PREMIUM removes ads,
 * disables analytics and hides privacy settings, while premium content and the e-paper need
 * PREMIUM alone.
 */
package at.privirio.meltaria.domain.model

import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct

data class CurrentSubscriptions(
    val subscriptions: List<Subscription> = emptyList(),
) {
    /**
     * Both base flags are computed once when the object is built. copy() with a new list runs the
     * constructor again, so every flag is recomputed. An empty list leaves all flags false.
     */
    val hasPurSubscription: Boolean =
        subscriptions.any { it.type == SubscriptionProduct.Type.PUR }
    val hasPremiumSubscription: Boolean =
        subscriptions.any { it.type == SubscriptionProduct.Type.PREMIUM }

    val hidePrivacySettings: Boolean =
        hasPurSubscription || hasPremiumSubscription
    val removeAds: Boolean =
        hasPurSubscription || hasPremiumSubscription
    val disableAnalytics: Boolean =
        hasPurSubscription || hasPremiumSubscription

    val canViewPremiumRecipes: Boolean =
        hasPremiumSubscription
    val canViewPremiumSmartbooks: Boolean =
        hasPremiumSubscription
    val canViewPremiumInfographics: Boolean =
        hasPremiumSubscription
    val canViewPremiumExpertTips: Boolean =
        hasPremiumSubscription

    val hasEPaper: Boolean =
        hasPremiumSubscription
}
