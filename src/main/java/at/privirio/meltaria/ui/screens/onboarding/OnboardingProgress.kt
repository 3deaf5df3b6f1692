/*
 * Holds four onboarding step labels, each defaulting to its own capitalized property name.
 */
package at.privirio.meltaria.ui.screens.onboarding

data class OnboardingProgress(
    val welcome: String = "Welcome",
    val login: String = "Login",
    val notification: String = "Notification",
    val subscribe: String = "Subscribe"
)
