/*
 * Holds two top-level composable lambdas for the notification onboarding step: one renders the
 * whole page, the other renders only the notification rationale text.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.SublineText

val onboardingNotificationPageLambda: @Composable () -> Unit = { OnboardingNotificationPage() }

/**
 * The AnimatedVisibilityScope receiver lets this lambda serve as AnimatedVisibility content; the
 * text gets 15dp horizontal and 6dp top padding.
 */
val onboardingNotificationAnimatedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    SublineText(
        text = stringResource(R.string.profile_notifications_rational),
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(top = 6.dp)
    )
}
