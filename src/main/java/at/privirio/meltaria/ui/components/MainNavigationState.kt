/*
 * Describes the main navigation entries, each an integer icon, a label and a target destination,
 * plus an optional selected destination.
 */
package at.privirio.meltaria.ui.components

import at.privirio.meltaria.ui.navigation.RootDestination
import at.privirio.meltaria.ui.utils.StringResource

data class MainNavigationState(
    val items: List<MainNavigationItem>,
    val selected: RootDestination? = null
) {
    data class MainNavigationItem(val icon: Int, val label: StringResource, val screen: RootDestination)
}
