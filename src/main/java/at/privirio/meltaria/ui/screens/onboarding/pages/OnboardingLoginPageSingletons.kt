/*
 * Stores the onboarding login page as one top-level composable lambda value, created once.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.runtime.Composable

val onboardingLoginPageLambda: @Composable () -> Unit = { OnboardingLoginPage() }
