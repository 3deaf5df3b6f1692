/*
 * Registers the profile section as a nested navigation graph under the caller's route, with
 * overview, details and edit destinations. Each destination first reports its screen view through
 * AnalyticsContainer, then renders a screen whose callbacks all drive the one shared
 * NavController. The overview leads to details and to "subscriptions", details leads to edit, and
 * every screen can go back up.
 */
package at.privirio.meltaria.ui.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.screens.profile.ProfileDetailsContainer
import at.privirio.meltaria.ui.screens.profile.ProfileDetailsScreenController
import at.privirio.meltaria.ui.screens.profile.ProfileEditScreen
import at.privirio.meltaria.ui.screens.profile.ProfileEditScreenController
import at.privirio.meltaria.ui.screens.profile.ProfileOverViewContainer
import at.privirio.meltaria.ui.screens.profile.ProfileOverviewNavController

fun NavGraphBuilder.profileGraph(
    navController: NavController,
    route: String
) {
    // Navigating to the caller's route opens "profile_overview", so the start destination must
    // match one of the composable routes declared below.
    navigation(startDestination = "profile_overview", route = route) {
        composable("profile_overview") {
            AnalyticsContainer(screen = Analytics.ScreenView.Profile)
            // This controller is not wrapped in remember, so it and its lambdas are rebuilt on
            // every recomposition of this destination.
            ProfileOverViewContainer(
                navController = ProfileOverviewNavController(
                    onSubscriptionsClick = { navController.navigate("subscriptions") }
                ),
                onGoToProfileDetails = {
                    navController.navigate("profile_details")
                },
                onBackClick = navController::navigateUp
            )
        }
        composable("profile_details") {
            AnalyticsContainer(screen = Analytics.ScreenView.ProfileDetail)
            // remember keeps one controller for as long as this entry stays in composition, so
            // recompositions reuse the same callbacks.
            val screenController = remember {
                // Logout pops to "profile_overview" and keeps it on the stack, since inclusive is
                // false. It returns to the overview even if other entries sit between, while the
                // up arrow only goes one level up.
                ProfileDetailsScreenController(
                    onEditProfileClick = {
                        navController.navigate("profile_edit")
                    },
                    onNavigateUp = navController::navigateUp,
                    onSignOutClick = { navController.popBackStack("profile_overview", false) },
                )
            }
            ProfileDetailsContainer(
                controller = screenController,
            )
        }
        composable("profile_edit") {
            AnalyticsContainer(screen = Analytics.ScreenView.ProfileEdit)
            // The edit screen only gets an up callback, so after editing from details, up returns
            // to "profile_details".
            val screenController = remember {
                ProfileEditScreenController(
                    onNavigateUp = navController::navigateUp
                )
            }
            ProfileEditScreen(
                controller = screenController,
            )
        }
    }
}
