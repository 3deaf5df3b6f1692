/*
 * Registers two search destinations on a navigation graph: an overview screen whose starting page
 * comes from the current back stack entry, and a search form screen. Each click callback becomes a
 * call on the shared NavController. Starting a recipe search also calls the NavigationViewModel.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.ui.container.search.SearchFormContainer
import at.privirio.meltaria.ui.container.search.SearchHomeContainer

fun NavGraphBuilder.searchGraph(
    navController: NavController,
    navigationViewModel: NavigationViewModel,
) {
    composable(
        route = Destinations.Search.Overview.route(),
        arguments = Destinations.Search.Overview.arguments,
    ) {
        // `it` is this destination's back stack entry, so the initial page is read from that
        // entry's route arguments.
        val initialPage = Destinations.Search.Overview.getInitialPage(it)
        // Starting a recipe search runs both view-model calls before the form is pushed. A
        // category entry skips the view model and navigates with startWithSuggestions = false.
        SearchHomeContainer(
            initialPage = initialPage,
            onSearchRecipesClick = {
                navigationViewModel.resetSearch()
                navigationViewModel.requestSearchStartsWithSuggestions()
                navController.navigateToSearchForm()
            },
            onCategoryEntryClick = { navController.navigateToSearchForm(startWithSuggestions = false) },
            onCollectionClick = navController::navigateToCollection,
            onRecipeClick = navController::navigateToRecipe,
            onNavigateUp = navController::navigateHome,
        )
    }
    composable(
        route = Destinations.Search.Form.route(),
        arguments = Destinations.Search.Form.arguments,
    ) {
        // Up from the form uses navigateUp, which returns to the previous entry. Up from the
        // overview instead calls navigateHome.
        SearchFormContainer(
            onRecipeClick = navController::navigateToRecipe,
            onNavigateUp = navController::navigateUp,
            onClickDisableAds = navController::navigateToSubscriptions,
        )
    }
}
