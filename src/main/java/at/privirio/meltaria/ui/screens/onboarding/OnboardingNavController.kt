/*
 * Holds an optional subscriptions callback for onboarding navigation, null by default.
 */
package at.privirio.meltaria.ui.screens.onboarding

data class OnboardingNavController(
    val onSubscriptionsClick: (() -> Unit)? = null
)
