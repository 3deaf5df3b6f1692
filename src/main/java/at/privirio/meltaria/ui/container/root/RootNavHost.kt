/*
 * Builds the root navigation graph by passing the shared NavHostController to one builder
 * extension per area: home, search, collection, recipe, comment and reply, my, shopping,
 * knowledge, onboarding, profile, subscriptions and paywall. The view models fetched here are
 * handed to the graphs that need them. The controller's context must be a ViewModelStoreOwner, or
 * the cast above throws ClassCastException.
 */
package at.privirio.meltaria.ui.container.root

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import at.privirio.meltaria.ui.navigation.Destinations
import at.privirio.meltaria.ui.navigation.NavigationViewModel
import at.privirio.meltaria.ui.navigation.collectionGraph
import at.privirio.meltaria.ui.navigation.commentComponent
import at.privirio.meltaria.ui.navigation.commentReplyComponent
import at.privirio.meltaria.ui.navigation.homeComponent
import at.privirio.meltaria.ui.navigation.knowledgeGraph
import at.privirio.meltaria.ui.navigation.myGraph
import at.privirio.meltaria.ui.navigation.onboardingGraph
import at.privirio.meltaria.ui.navigation.paywallGraph
import at.privirio.meltaria.ui.navigation.profileGraph
import at.privirio.meltaria.ui.navigation.recipeComponent
import at.privirio.meltaria.ui.navigation.searchGraph
import at.privirio.meltaria.ui.navigation.shoppingGraph
import at.privirio.meltaria.ui.navigation.subscriptionGraph
import at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel

/**
 * Registers every destination of the app in the root NavHost.
 */
fun NavGraphBuilder.rootNavHost(
    navController: NavHostController,
    navigationViewModel: NavigationViewModel,
) {
    // The cookbook and shopping list keep one view model each across visits, so they are taken from
    // the activity that hosts the controller rather than from a back stack entry.
    val activityViewModels = ViewModelProvider(navController.context as ViewModelStoreOwner)
    // Both myGraph and shoppingGraph receive this one instance, so changes to the shopping list
    // made in either area are seen in the other.
    val shoppingListViewModel = activityViewModels[ShoppingListViewModel::class.java]

    homeComponent(navController, Destinations.Home)
    // Only the search graph receives navigationViewModel.
    searchGraph(navController, navigationViewModel)
    collectionGraph(Destinations.Collection.route(), navController)
    recipeComponent(Destinations.Recipes.route(), navController)
    commentComponent(Destinations.Comment.route(), navController)
    commentReplyComponent(Destinations.CommentReply.route(), navController)
    // The cookbook view model comes from the same activity store, so returning to this graph finds
    // its earlier state.
    myGraph(navController, activityViewModels[MyOverviewViewModel::class.java], shoppingListViewModel)
    shoppingGraph(navController, Destinations.Shopping, shoppingListViewModel)
    knowledgeGraph(Destinations.Knowledge, navController)
    onboardingGraph(navController, Destinations.Onboarding)
    profileGraph(navController, Destinations.Profile)
    subscriptionGraph(navController, Destinations.Subscriptions)
    paywallGraph(navController, Destinations.Paywall)
}
