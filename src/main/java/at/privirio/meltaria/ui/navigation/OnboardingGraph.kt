/*
 * Adds one composable destination at the given route that shows the onboarding container and
 * offers two exits. The remembered controller navigates to "subscriptions" once onboarding
 * finishes, while the container's own finish callback goes to "home" and drops the "onboarding"
 * entry.
 */
package at.privirio.meltaria.ui.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.ui.screens.onboarding.OnboardingContainer
import at.privirio.meltaria.ui.screens.onboarding.OnboardingController

fun NavGraphBuilder.onboardingGraph(
    navController: NavController,
    route: String,
) {
    composable(route) {
        // remember keeps the same controller across recompositions of this destination.
        val controller =
            remember {
                OnboardingController(
                    onOnboardingFinished = {
                        navController.navigate(
                            "subscriptions",
                        ) {
                            // Pops entries above the graph's start destination and saves their
                            // state, so a later restoreState navigation can bring them back.
                            popUpTo(
                                navController.graph.findStartDestination().id,
                            ) {
                                saveState = true
                            }
                            launchSingleTop = true
                            restoreState = true
                        }
                    },
                )
            }
        OnboardingContainer(
            controller = controller,
            onFinish = {
                navController.navigate("home") {
                    // inclusive also removes the "onboarding" entry, so pressing back from home
                    // does not return here.
                    popUpTo("onboarding") { inclusive = true }
                }
            },
        )
    }
}
