/*
 * Callbacks onboarding passes to its host, defaulting to no-ops or null.
 */
package at.privirio.meltaria.ui.screens.onboarding

data class OnboardingController(
    val onOnboardingFinished: () -> Unit = { },
    val onClickMore: () -> Unit = { },
    val onSignIn: (() -> Unit)? = null
)
