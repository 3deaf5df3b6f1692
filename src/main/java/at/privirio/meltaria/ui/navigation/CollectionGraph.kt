/*
 * Registers the collection screen under the caller-supplied route and wires its recipe clicks and
 * up action to the given NavController.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import at.privirio.meltaria.ui.container.search.collections.CollectionScreenContainer

fun NavGraphBuilder.collectionGraph(route: String, navController: NavController) {
    composable(route) {
        // The clicked id is passed unchanged to navigateToRecipe.
        CollectionScreenContainer(
            onRecipeClick = { id -> navController.navigateToRecipe(id) },
            onNavigateUp = {
                navController.navigateUp()
            }
        )
    }
}
