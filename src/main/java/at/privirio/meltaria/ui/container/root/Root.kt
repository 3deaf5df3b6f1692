/*
 * Builds the app's top-level screen: it themes the content with colors from ThemeViewModel, hosts
 * the root navigation graph inside MainScaffold, and layers the recipe-of-the-day,
 * analytics-permission and subscription dialogs above it. The highlighted bottom tab lives in
 * RootViewModel.bottomNavigationState. A LaunchedEffect writes that tab from the current route,
 * while tab taps read it to decide whether to pop back, scroll, reset search or switch tabs.
 */
package at.privirio.meltaria.ui.container.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import at.privirio.meltaria.ui.components.MainScaffold
import at.privirio.meltaria.ui.components.mainNavigation
import at.privirio.meltaria.ui.container.AnalyticsNotificationsPermission
import at.privirio.meltaria.ui.hooks.SystemColorsEffect
import at.privirio.meltaria.ui.navigation.Destinations
import at.privirio.meltaria.ui.navigation.NavigationViewModel
import at.privirio.meltaria.ui.navigation.RootDestination
import at.privirio.meltaria.ui.navigation.navigateToMain
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ApplicationRoot(
    navController: NavHostController = rememberNavController(),
    viewModel: RootViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(),
    navigationViewModel: NavigationViewModel = hiltViewModel(),
) {
    SystemColorsEffect()

    MeltaRiaTheme(
        colors = themeViewModel.semanticColors.collectAsStateWithLifecycle().value
    ) {
        val state = navController.currentBackStackEntryAsState()
        // Before the NavHost adds its first entry the back stack is empty, so that case is treated
        // as "home" to keep tab syncing and bar visibility on the start screen.
        val navDestination = state.value?.destination ?:
            NavDestination("home")

        LaunchedEffect(key1 = navDestination.route) {
            // Only the four tab root routes change the selection; any other route keeps the
            // previous tab, so a detail screen opened from Cookbook leaves Cookbook highlighted.
            viewModel.bottomNavigationState.value = when(navDestination.route) {
                "home" -> RootDestination.Home
                Destinations.Search.Overview.action() -> RootDestination.Search
                "knowledge" -> RootDestination.Knowledge
                "cookbook" -> RootDestination.Cookbook
                else -> viewModel.bottomNavigationState.value
            }
        }

        // Reads the route at tap time: re-tapping the highlighted tab from a nested screen pops to
        // its root; on the root, Home scrolls up and Search resets; anything else selects and
        // navigates.
        val onNavigate: (RootDestination) -> Unit = { destination ->
            val isTabsSelected = destination != viewModel.bottomNavigationState.value
            val navDestinationRoute = state.value?.destination?.route
            if (destination.route != navDestinationRoute && !isTabsSelected) {
                navController.popBackStack(destination.route, false)
            } else if (destination == RootDestination.Home && !isTabsSelected) {
                viewModel.scrollHomeUp()
            } else if (destination == RootDestination.Search && !isTabsSelected) {
                viewModel.gotoMainSearch()
            } else {
                // Setting the tab before navigating highlights it without waiting for the
                // route-driven LaunchedEffect.
                viewModel.bottomNavigationState.value = destination
                navController.navigateToMain(destination.route)
            }
        }

        val isSelectedByNavigationItem: (RootDestination) -> Boolean = { destination ->
            destination == viewModel.bottomNavigationState.value
        }

        val isBottomNavigationVisible = when (navDestination.route) {
            "paywall",
            "onboarding" -> false
            else -> true
        }

        MainScaffold(
            mainNavigationItems = mainNavigation,
            onMainNavigationSelect = onNavigate,
            isMainNavigationItemSelected = isSelectedByNavigationItem,
            showBottomNavigation = isBottomNavigationVisible,
        ) {
            NavHost(
                navController = navController,
                startDestination = "home",
                enterTransition = RootNavEnterTransition,
                exitTransition = RootNavExitTransition,
            ) {
                rootNavHost(navController, navigationViewModel)
            }
        }

        RecipeOfTheDayDialogContainer(navController)
        AnalyticsNotificationsPermission()
        SubscriptionInfoDialogContainer()
    }
}
