/*
 * Registers the recipe screen and two comment screens as composable destinations on a
 * NavGraphBuilder. Each takes its route and NavController from the caller and turns screen
 * callbacks into NavController calls. Only the recipe destination also accepts deep links.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import at.privirio.meltaria.ui.container.recipe.RecipeContainer
import at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentContainer

fun NavGraphBuilder.recipeComponent(
    route: String,
    navController: NavController,
) = composable(
    route = route,
    deepLinks = listOf(
        navDeepLink {
            // A link matching this pattern opens the recipe screen directly, not just by in-app
            // navigation.
            uriPattern = Destinations.Recipes.toDeepLink()
        }
    )
) {
    // Every callback goes through navController, so the container itself holds no navigation
    // reference.
    RecipeContainer(
        navigateToRecipe = { recipeId -> navController.navigateToRecipe(recipeId) },
        navigateToRecipePlannerAdd = { recipeId -> navController.navigateToRecipePlannerAdd(recipeId) },
        navigateToComment = { recipeId, commentId -> navController.navigateToComment(recipeId, commentId) },
        navigateUp = { navController.navigateUp() },
        navigateToSubscriptions = { navController.navigateToSubscriptions() },
    )
}

fun NavGraphBuilder.commentComponent(
    route: String,
    navController: NavController,
) = composable(route = route) {
    RecipeCommentContainer(
        onNavigateUp = { navController.navigateUp() },
    )
}

/**
 * Shows the same container as commentComponent; only the registered route differs.
 */
fun NavGraphBuilder.commentReplyComponent(
    route: String,
    navController: NavController,
) = composable(route = route) {
    RecipeCommentContainer(
        onNavigateUp = { navController.navigateUp() },
    )
}
