/*
 * Adds the knowledge section's destinations to a navigation graph under construction. The caller's
 * route opens the knowledge overview at its default position, and a second overview destination
 * can start at a page index taken from the route arguments. The smartbook, infographic and expert
 * tips destinations each receive only a navigateUp callback, so going back from them pops the
 * shared NavController's back stack.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreen
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreen
import at.privirio.meltaria.ui.screens.infographic.InfographicScreen
import at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewScreen
import at.privirio.meltaria.ui.screens.smartbook.SmartbookScreen

fun NavGraphBuilder.knowledgeGraph(
    route: String,
    navController: NavController
) {
    composable(route) {
        KnowledgeOverviewScreen(
            navController = navController
        )
    }
    // The index argument arrives as a string. A missing key yields "0", and a non-numeric value
    // such as "abc" makes toIntOrNull return null, so both cases open at index 0, while "3" opens
    // at index 3.
    composable(Destinations.KnowledgeOverview.route()) { entry ->
        val index = entry.arguments?.getString("index", "0")?.toIntOrNull() ?: 0
        KnowledgeOverviewScreen(initialIndex = index, navController = navController)
    }
    // The detail screens get no arguments from their entries, only the navigateUp lambda, so they
    // do not depend on how they were reached.
    composable(Destinations.Smartbook.route()) {
        SmartbookScreen(onNavigateUp = { navController.navigateUp() })
    }
    composable(Destinations.Infographic.route()) {
        InfographicScreen(onNavigateUp = { navController.navigateUp() })
    }
    composable(Destinations.ExpertTips.route()) {
        ExpertTipsScreen(onNavigateUp = { navController.navigateUp() })
    }
    composable(Destinations.ExpertTip.route()) {
        ExpertTipScreen(onNavigateUp = { navController.navigateUp() })
    }
}
