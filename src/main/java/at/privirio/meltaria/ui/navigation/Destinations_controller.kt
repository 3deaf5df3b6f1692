/*
 * Extension functions on NavController that turn ids and flags into routes built by Destinations
 * and navigate to them. Top-level routes such as home go through navigateToMain, which clears the
 * back stack down to the graph's start destination. Detail screens such as recipes, comments or
 * planner actions are pushed on top of the current back stack instead.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

fun NavController.navigateHome() =
    navigateToMain("home")

// Pops back to the graph's start destination, saving and restoring the tab state
fun NavController.navigateToMain(route: String) {
    navigate(route) {
        // Popping to the start destination keeps the back stack from growing on each tab switch,
        // and saveState keeps the popped entries' state so restoreState can bring it back.
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }

        // Stops a second copy of the route being created when it is already on top, for example
        // when the current tab is tapped again.
        launchSingleTop = true
        restoreState = true
    }
}

fun NavController.navigateToRecipe(recipe: Int) {
    navigate(Destinations.Recipes.action(id = recipe))
}

fun NavController.navigateToCollection(collection: Int) {
    navigate(Destinations.Collection.action(id = collection))
}

fun NavController.navigateToSearchForm(
    startWithSuggestions: Boolean = true,
) {
    navigate(Destinations.Search.Form.action(startWithSuggestions = startWithSuggestions))
}

fun NavController.navigateToComment(recipe: Int, comment: Int?) {
    // A null comment opens the plain Comment route for the recipe, while for example comment 5 on
    // recipe 12 opens CommentReply with both ids.
    navigate(
        comment
            ?.let { Destinations.CommentReply.action(recipe = recipe, comment = it) }
            ?: Destinations.Comment.action(recipe = recipe)
    )
}

fun NavController.navigateSearchOverviewTab(initialPage: Int) {
    navigate(Destinations.Search.Overview.action(initialPage = initialPage))
}

fun NavController.navigateToSmartbook(id: Int) {
    navigate(Destinations.Smartbook.action(id = id))
}

fun NavController.navigateToInfographic(id: Int) {
    navigate(Destinations.Infographic.action(id = id))
}

fun NavController.navigateToExpertTips(index: Int, initialIndex: Int = 0) {
    navigate(
        Destinations.ExpertTips.action(index, initialIndex)
    )
}

fun NavController.navigateToExpertTip(id: Int) {
    navigate(Destinations.ExpertTip.action(id = id))
}

fun NavController.navigateToWeekPlanner(initialDaysInTheFuture: Int = 0) {
    navigate(Destinations.WeekPlanner.action(daysInTheFuture = initialDaysInTheFuture))
}

fun NavController.navigateToRecipePlannerAdd(recipeId: Int) {
    navigate(Destinations.WeekPlanner.Add.action(recipeId))
}

fun NavController.navigateToRecipePlannerMove(formerDaysInFuture: Int, recipeId: Int) {
    navigate(Destinations.WeekPlanner.Move.action(formerDaysInFuture, recipeId))
}

fun NavController.navigateToSubscriptions() {
    // Uses a raw route string instead of Destinations, so it must match the route registered in
    // the graph exactly.
    navigate("subscriptions")
}
