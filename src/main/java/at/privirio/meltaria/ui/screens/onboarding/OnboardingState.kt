/*
 * Onboarding screen state: the current step, starting at welcome, plus recipe-of-the-day flags.
 */
package at.privirio.meltaria.ui.screens.onboarding

data class OnboardingState(
    val onboardingProgress: String = OnboardingProgress().welcome,
    val recipeOfTheDayEnabled: Boolean = false,
    val showRecipeOfTheDayPermissionInfo: Boolean = false
)
