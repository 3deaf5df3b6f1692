/*
 * Builds a paywall by stacking a top app bar, given the back callback, above the onboarding
 * subscribe page, whose subscribe action is forwarded to onSeePlans.
 */
package at.privirio.meltaria.ui.screens.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.screens.onboarding.pages.OnboardingSubscribePage
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Both callbacks default to no-op lambdas, so the preview can call this with no arguments.
 */
@Composable
fun PaywallScreen(
    onBack: () -> Unit = {},
    onSeePlans: () -> Unit = {}
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CenteredTextTopAppBar(onBack, "")
        OnboardingSubscribePage(onSubscribe = onSeePlans)
    }
}

@Preview
@Composable
private fun SubscriptionWallScreenPreview() {
    MeltaRiaTheme {
        PaywallScreen()
    }
}
