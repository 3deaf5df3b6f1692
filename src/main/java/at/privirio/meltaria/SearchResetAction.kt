/*
 * No-argument callback that resets search in the view model, requests suggestions, then opens the
 * search form.
 */
package at.privirio.meltaria

import androidx.navigation.NavHostController

import at.privirio.meltaria.ui.navigation.NavigationViewModel
import at.privirio.meltaria.ui.navigation.navigateToSearchForm

class SearchResetAction(
    private val navigationViewModel: NavigationViewModel,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Both view model updates run before navigating, so they are in place when the route
        // opens.
        navigationViewModel.resetSearch()
        navigationViewModel.requestSearchStartsWithSuggestions()
        navHostController.navigateToSearchForm(startWithSuggestions = true)
    }
}
