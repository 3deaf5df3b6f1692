/*
 * Holds a navigation host controller and navigation view model so that ApplicationRoot can be
 * emitted by invoking an instance, with no arguments, from inside composition.
 */
package at.privirio.meltaria

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import at.privirio.meltaria.ui.container.root.ApplicationRoot
import at.privirio.meltaria.ui.navigation.NavigationViewModel

class ApplicationRootContent(
    private val navHostController: NavHostController,
    private val navigationViewModel: NavigationViewModel,
) {
    @Composable
    operator fun invoke() {
        ApplicationRoot(navController = navHostController, navigationViewModel = navigationViewModel)
    }
}
