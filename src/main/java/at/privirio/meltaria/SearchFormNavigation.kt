/*
 * Wraps a navigation host controller as a callback that takes search parameters and a clear flag,
 * and navigates to the search form.
 */
package at.privirio.meltaria

import androidx.navigation.NavHostController

import at.privirio.meltaria.ui.navigation.navigateToSearchForm

class SearchFormNavigation(private val navHostController: NavHostController) : (List<Map<String, String>>, Boolean) -> Unit {
    override fun invoke(params: List<Map<String, String>>, clearList: Boolean) {
        // Unlike SearchResetAction, this passes false for startWithSuggestions.
        navHostController.navigateToSearchForm(startWithSuggestions = false)
    }
}
