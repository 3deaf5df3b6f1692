/*
 * Chooses between content and a blocker from the current subscriptions, read through a composition
 * local.
 */
package at.privirio.meltaria.ui.container.blocker

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider

@Composable
fun PremiumRequiredContainer(
    skip: Boolean = false,
    blocker: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val subscriptions = LocalCurrentSubscriptionsProvider.current

    // Setting skip shows content even without premium.
    if (subscriptions.hasPremiumSubscription || skip) {
        content.invoke()
    } else {
        blocker.invoke()
    }
}
