/*
 * Builds the sort-by part of the search form from two models: the recipe count comes from the
 * shared search form model passed in, and the sort options, selected index and click handling come
 * from a separately injected sort model.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.ui.components.search.SearchFormSearchBy
import at.privirio.meltaria.ui.container.search.SearchFormViewModel

@Composable
fun SearchSortByContainer(
    searchFormViewModel: SearchFormViewModel,
    model: SearchFormSortByViewModel = hiltViewModel()
) {
    val recipesCount by searchFormViewModel.recipesCount.collectAsState()
    val sortOptions by model.sortOptions.collectAsState()
    val selectedIndex by model.selectedIndex.collectAsState()

    // Only labels go to the view, so selectedIndex and the clicked index both refer to positions
    // in sortOptions' order.
    val labels = sortOptions.map { it.label }

    SearchFormSearchBy(
        totalCount = recipesCount,
        sortOptions = labels,
        selectedSortOption = selectedIndex,
        onClickSortOption = model::selectSortOption,
    )
}
