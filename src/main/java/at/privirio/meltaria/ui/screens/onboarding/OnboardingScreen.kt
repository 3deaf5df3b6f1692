/*
 * Shows the onboarding step named by state.onboardingProgress and moves forward by passing the
 * next step's value to setOnboardingProgress, so the caller owns the state and must recompose with
 * the new value. The steps run welcome, login, notification and subscribe, and the subscribe page
 * ends the flow through onboardingFinished.
 */
package at.privirio.meltaria.ui.screens.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.screens.onboarding.pages.OnboardingLoginPage
import at.privirio.meltaria.ui.screens.onboarding.pages.OnboardingNotificationPage
import at.privirio.meltaria.ui.screens.onboarding.pages.OnboardingSubscribePage
import at.privirio.meltaria.ui.screens.onboarding.pages.OnboardingWelcomePage
import at.privirio.meltaria.ui.theme.MeltaRiaColors

/**
 * Main Onboarding Screen that manages the flow of onboarding pages
 */
@Composable
fun OnboardingScreen(
    onRecipeOfTheDayClick: (Boolean) -> Unit,
    state: OnboardingState = OnboardingState(),
    setOnboardingProgress: (String) -> Unit,
    onboardingFinished: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onSignInClick: () -> Unit = {},
    onSubscribe: () -> Unit = {},
    isLoggedIn: Boolean
) {
    Surface(
        color = MeltaRiaColors.default.background.primarySubtle
    ) {
        // Each branch compares against a property of a fresh OnboardingProgress instance rather
        // than a shared constant.
        when (state.onboardingProgress) {
            OnboardingProgress().welcome -> {
                OnboardingWelcomePage(
                    onStart = { setOnboardingProgress(OnboardingProgress().login) }
                )
            }

            OnboardingProgress().login -> {
                // A logged-in user skips the login page: the step is advanced while composing, and
                // nothing is drawn for it.
                if (isLoggedIn) {
                    setOnboardingProgress(OnboardingProgress().notification)
                } else {
                    OnboardingLoginPage(
                        onSkip = { setOnboardingProgress(OnboardingProgress().notification) },
                        onRegisterClick = onRegisterClick,
                        onSignInClick = onSignInClick
                    )
                }
            }

            OnboardingProgress().notification -> {
                // The toggle sends the inverse of the current flag, so false becomes true, and the
                // caller stores it.
                OnboardingNotificationPage(
                    onSkip = { setOnboardingProgress(OnboardingProgress().subscribe) },
                    setRecipeOfTheDay = { onRecipeOfTheDayClick(!state.recipeOfTheDayEnabled) },
                    notificationEnabled = state.recipeOfTheDayEnabled
                )
            }

            OnboardingProgress().subscribe -> {
                // Skipping ends onboarding, while onSubscribe leaves the progress unchanged.
                OnboardingSubscribePage(
                    onSkip = { onboardingFinished() },
                    onSubscribe = onSubscribe
                )
            }

            else -> {
                // Any progress value outside the four steps throws during composition.
                throw NotImplementedError()
            }
        }
    }
}
