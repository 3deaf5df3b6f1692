/*
 * Connects the navigation layer to the search use cases. It exposes whether search should start
 * with suggestions as a StateFlow collected in viewModelScope. It forwards request and dismiss
 * calls to that use case, and it can reset the current search by loading a fresh query.
 */
package at.privirio.meltaria.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase
import at.privirio.meltaria.domain.usecase.search.SearchStartWithSuggestionsUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NavigationViewModel @Inject constructor(
    private val searchStartWithSuggestionsUseCase: SearchStartWithSuggestionsUseCase,
    private val currentSearchUseCase: CurrentSearchUseCase,
): ViewModel() {
    /**
     * The use case is invoked once, when the ViewModel is created, to produce this flow. The
     * request and dismiss calls below go to that same injected instance.
     */
    val startSearchWithSuggestions: StateFlow<Boolean> = searchStartWithSuggestionsUseCase().stateInDefault(viewModelScope, false)

    fun requestSearchStartsWithSuggestions() {
        searchStartWithSuggestionsUseCase.request()
    }

    fun dismissSearchStartsWithSuggestions() {
        searchStartWithSuggestionsUseCase.dismiss()
    }

    fun resetSearch() {
        // The load runs in a coroutine in viewModelScope, so resetSearch returns before loading
        // finishes, and the work is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            currentSearchUseCase.load(SearchQuery())
        }
    }
}
