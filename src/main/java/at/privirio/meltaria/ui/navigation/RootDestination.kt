/*
 * Fixed root-level routes; Search takes its route from the search overview destination rather than
 * a literal.
 */
package at.privirio.meltaria.ui.navigation

sealed class RootDestination(val route: String) {
    data object Home : RootDestination("home")
    data object Search : RootDestination(Destinations.Search.Overview.route())
    data object Knowledge : RootDestination("knowledge")
    data object Cookbook : RootDestination("cookbook")
}
