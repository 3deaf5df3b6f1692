/*
 * Registers the navigation destinations for the personal section of the app. One route shows a
 * three-page layout with the cookbook, the shopping list and the planner. The other routes cover a
 * cookbook category, cookbook search, the week planner day pager, adding a planner entry and
 * moving a planner entry. Screens get plain callbacks that wrap navController calls, so navigation
 * is decided here and not inside the screens. The cookbook and shopping list pages use the view
 * models passed in by the caller.
 */
package at.privirio.meltaria.ui.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.R
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.components.blocker.PremiumBlockerCards
import at.privirio.meltaria.ui.components.blocker.PremiumCardController
import at.privirio.meltaria.ui.composition.LocalCurrentUserProvider
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.container.blocker.PremiumRequiredContainer
import at.privirio.meltaria.ui.screens.my.MyLayout
import at.privirio.meltaria.ui.screens.my.cookbook.MyCookbookPageContainer
import at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel
import at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesContainer
import at.privirio.meltaria.ui.screens.my.cookbook.MySearchContainer
import at.privirio.meltaria.ui.screens.my.planner.PlannerDayPager
import at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerPageController
import at.privirio.meltaria.ui.screens.my.planner.PlannerListItem
import at.privirio.meltaria.ui.screens.my.planner.PlannerListPage
import at.privirio.meltaria.ui.screens.my.planner.RecipePlannerMode
import at.privirio.meltaria.ui.screens.my.planner.RecipePlannerScreen
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListPageContainer
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel
import at.privirio.meltaria.ui.screens.search.SearchPagerPosition
import at.privirio.meltaria.ui.utils.StringResource

fun NavGraphBuilder.myGraph(
	navController: NavController,
	viewModel: MyOverviewViewModel,
	shoppingListViewModel: ShoppingListViewModel
) {
	composable(route = "cookbook") {
		// remember keeps one controller for as long as this destination stays composed, so its
		// callbacks are not rebuilt on each recomposition. Page 0 copies it to add a sign-in
		// action, while pages 1 and 2 use it unchanged.
		val blockCardController = remember { PremiumCardController(
			onClickBuy = navController::navigateToSubscriptions,
			onClickMore = { navController.navigate("paywall") }
		)}
		val signInController = LocalSignInController.current
		val currentUser = LocalCurrentUserProvider.current
		// The page index follows the order of this list: 0 is the cookbook, 1 the shopping list
		// and 2 the planner. The when below has no else branch, so any other index renders
		// nothing.
		MyLayout(
			pages = listOf(
				StringResource.Id(R.string.my_cookbook_title),
				StringResource.Id(R.string.shopping_list_title),
				StringResource.Id(R.string.planner_title)
			)
		) { page ->
			when (page) {
				0 -> {
					AnalyticsContainer(screen = Analytics.ScreenView.MyCookbook)
					// skip is true whenever a current user is present, so the blocker card is only
					// considered when no user is signed in.
					PremiumRequiredContainer(
						skip = currentUser != null,
						blocker = {
							PremiumBlockerCards.Cookbook(
								blockCardController.copy(
									onSignIn = signInController.onSignIn
								)
							)
						}
					) {
						// The search button and the category search both open the same cookbook
						// search route. The add action opens the search overview on its
						// Collections tab, the same target the shopping list page uses.
						MyCookbookPageContainer(
							viewModel = viewModel,
							onSearchRequest = { navController.navigate("cookbook/search") },
							onRecipeClick = { navController.navigate(Destinations.Cookbook.Category.action(it)) },
							onCategorySearchClick = { navController.navigate("cookbook/search") },
							onAddClick = { navController.navigateSearchOverviewTab(SearchPagerPosition.Collections) },
						)
					}
				}
				1 -> {
					AnalyticsContainer(screen = Analytics.ScreenView.ShoppingList)

					PremiumRequiredContainer(
						blocker = { PremiumBlockerCards.ShoppingList(blockCardController) }
					) {
						ShoppingListPageContainer(
							viewModel = shoppingListViewModel,
							onAddClick = { navController.navigateSearchOverviewTab(SearchPagerPosition.Collections) },
						)
					}
				}
				2 -> {
					AnalyticsContainer(screen = Analytics.ScreenView.WeekPlanner)

					PremiumRequiredContainer(
						blocker = { PremiumBlockerCards.Planner(blockCardController) }
					) {

						// PlannerListPage supplies each day offset, and a tap opens the week
						// planner at that same offset.
						PlannerListPage { daysInTheFuture ->
							PlannerListItem(
								daysInFuture = daysInTheFuture,
								onClick = { navController.navigateToWeekPlanner(daysInTheFuture) }
							)
						}
					}
				}
			}
		}
	}

	composable(
		route = Destinations.Cookbook.Category.route()
	) {
		// Back uses navigateUp, returning to whatever entry opened this route.
		MyRecipesContainer(
			onRecipeClick = { navController.navigateToRecipe(it) },
			onBackClick = { navController.navigateUp() }
		)
	}

	composable(
		route = "cookbook/search"
	) {
		MySearchContainer(
			onRecipeClick = { navController.navigateToRecipe(it) },
			onBackClick = { navController.navigateUp() }
		)
	}

	composable(
		route = Destinations.WeekPlanner.route()
	) {
		// Moving a recipe forwards the day it is currently planned on together with its id to the
		// move route.
		PlannerDayPager(
			controller = PlannerDayPagerPageController(
				onClickRecipe = { navController.navigateToRecipe(it) },
				onClickAddRecipe = { navController.navigateToSearchForm() },
				onClickMoveRecipe = { day, id ->
					navController.navigateToRecipePlannerMove(formerDaysInFuture = day, recipeId = id)
				}
			),
			onBackClick = { navController.navigateUp() }
		)
	}

	composable(
		route = Destinations.WeekPlanner.Add.route()
	) {
		RecipePlannerScreen(
			onFinish = { navController.navigateUp() }
		)
	}

	composable(route = "week-planner/move/{formerDaysInFuture}/{id}") {
		// The day arrives as a string and is parsed with toInt. If the argument is absent, nothing
		// is composed, and a non-numeric value makes toInt throw NumberFormatException.
		it.arguments?.getString("formerDaysInFuture")?.toInt()?.let { daysInFuture ->
			RecipePlannerScreen(
				move = RecipePlannerMode().move,
				daysInTheFuture = daysInFuture,
				onFinish = { navController.navigateUp() }
			)
		}
	}
}
