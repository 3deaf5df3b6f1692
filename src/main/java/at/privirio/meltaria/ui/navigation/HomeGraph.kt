/*
 * Registers the home screen as a composable destination under the route the caller passes in. The
 * current user's avatar, a click that opens the "profile" route, a sticky banner ad slot and the
 * home content are handed to HomeScreen as positional arguments.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.ui.components.BannerAdvertisement
import at.privirio.meltaria.ui.composition.LocalCurrentUserProvider
import at.privirio.meltaria.ui.container.ads.AdvertisementContainer
import at.privirio.meltaria.ui.screens.home.HomeContentContainer
import at.privirio.meltaria.ui.screens.home.HomeScreen

fun NavGraphBuilder.homeComponent(navController: NavController, route: String) {
    composable(route) {
        // The provider may be null, in which case HomeScreen gets a null avatar.
        val currentUserProvider = LocalCurrentUserProvider.current

        // The arguments are positional, so their order must match HomeScreen's parameter list.
        HomeScreen(
            currentUserProvider?.avatar,
            { navController.navigate("profile") },
            { AdvertisementContainer(AdvertisementConfig.HomeSticky) { BannerAdvertisement(it) } },
            { HomeContentContainer() },
        )
    }
}
