package at.privirio.meltaria.ui.screens.onboarding

/**
 * Each step label defaults to its property name; default instances compare equal.
 */
data class OnboardingProgress(
    val Welcome: String = "Welcome",
    val Login: String = "Login",
    val Notification: String = "Notification",
    val Subscribe: String = "Subscribe"
)
