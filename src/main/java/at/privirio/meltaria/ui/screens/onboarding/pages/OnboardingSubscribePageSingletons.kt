/*
 * Holds top-level composable lambdas for the subscribe onboarding step: the full page and a button
 * label.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Passes an empty trailing lambda, so the page's callback does nothing when invoked.
 */
val onboardingSubscribePageLambda: @Composable () -> Unit = { OnboardingSubscribePage { } }

/**
 * Uses a RowScope receiver so it fits a button's content slot; the text is hardcoded, not a string
 * resource.
 */
val onboardingSubscribeButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Hier bestellen!",
        style = MeltaRiaTheme.typography.sm.medium
    )
}
