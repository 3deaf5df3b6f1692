/*
 * Stores the onboarding welcome page as one top-level composable lambda value.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.runtime.Composable

val onboardingWelcomePageLambda: @Composable () -> Unit = { OnboardingWelcomePage() }
