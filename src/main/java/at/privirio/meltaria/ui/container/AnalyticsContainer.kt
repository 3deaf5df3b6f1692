package at.privirio.meltaria.ui.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.composition.LocalConsentsProvider

/**
 * Reports a screen view when it enters the composition. Keyed on the screen, so a recomposition or
 * a change in consents alone does not log again.
 */
@Composable
fun AnalyticsContainer(screen: Analytics.ScreenView) {
    val consents = LocalConsentsProvider.current
    LaunchedEffect(screen) {
        Analytics.view(screen, consents)
    }
}
