/*
 * Registers the subscriptions screen under a route the caller chooses, with a subscriptions
 * analytics container. The screen's back action calls navigateUp on the shared controller.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.screens.subscription.SubscriptionScreen

fun NavGraphBuilder.subscriptionGraph(navController: NavController, route: String) {
    composable(route) {
        AnalyticsContainer(Analytics.ScreenView.Subscriptions)
        SubscriptionScreen(onBackPressed = navController::navigateUp)
    }
}
