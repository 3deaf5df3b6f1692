/*
 * Adds a paywall destination at the given route. Back pops one level up, and the plans action goes
 * to subscriptions through navigateToSubscriptions.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.ui.screens.subscription.PaywallScreen

fun NavGraphBuilder.paywallGraph(
    navController: NavController,
    route: String,
) {
    composable(route) {
        PaywallScreen(
            onBack = { navController.navigateUp() },
            onSeePlans = { navController.navigateToSubscriptions() },
        )
    }
}
