/*
 * Registers the shopping list screen under a route the caller chooses. It wraps the screen in a
 * shopping-list analytics container. The view model is captured once when the graph is built, so
 * every composition of this destination gets the same instance.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListPageContainer
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel
import at.privirio.meltaria.ui.screens.search.SearchPagerPosition

fun NavGraphBuilder.shoppingGraph(
    navController: NavController,
    route: String,
    viewModel: ShoppingListViewModel,
) {
    composable(
        route = route,
    ) {
        AnalyticsContainer(Analytics.ScreenView.ShoppingList)
        // The trailing lambda sends the user to the search overview opened on its Collections tab.
        ShoppingListPageContainer(
            viewModel,
        ) { navController.navigateSearchOverviewTab(SearchPagerPosition.Collections) }
    }
}
