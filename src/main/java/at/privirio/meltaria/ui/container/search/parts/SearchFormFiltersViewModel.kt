/*
 * Exposes filter state for a search form and writes filter changes back into the current search.
 * Settings parameters and the available facets are combined into the list of filter keys to show.
 * The current query's facets become a key-to-values map for the form. setValues and reset each
 * read the query's present value, change only its facets and pass the copy to load.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSearchFacetsUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchFormFiltersViewModel @Inject constructor(
    private val currentSearchUseCase: CurrentSearchUseCase,
    private val currentSettingsUseCase: CurrentSettingsUseCase,
    currentSearchFacetsUseCase: CurrentSearchFacetsUseCase,
) : ViewModel() {
    var parameters = currentSettingsUseCase.flow()
        .map { it.parameters }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Both flows start empty, so keys stays empty until settings and facets have emitted.
     */
    val facets = currentSearchFacetsUseCase.flow
        .stateInDefault(viewModelScope, emptyList())

    // Visible, non-OTHER parameters; multiselect ones only when the search offers filters for them
    val keys: StateFlow<List<String>> = parameters.combine(facets) { allKeys, availableFilters ->
        allKeys.filter { type ->
            val facet = availableFilters.firstOrNull() { it.facet == type.key }
            !(type.type == Settings.SearchParameterType.Type.MULTISELECT && facet?.filters.isNullOrEmpty()) && type.show && type.type != Settings.SearchParameterType.Type.OTHER
        }
    }
        .map { it.map { type -> type.key } }
        .stateInDefault(viewModelScope, emptyList())

    val recipesCount = currentSearchUseCase.searchResultsCount
        .stateInDefault(viewModelScope, 0)
    val isLoading: StateFlow<LoadingState> =
        combine(currentSearchUseCase.loadingState, currentSearchUseCase.loadMoreState) { load, loadMore ->
            when {
                // Loading from either source takes priority over any error; otherwise an error
                // from the main load is reported before one from loading more, so load=Error with
                // loadMore=Loading yields Loading.
                load == LoadingState.Loading || loadMore == LoadingState.Loading -> LoadingState.Loading
                load is LoadingState.Error -> load
                loadMore is LoadingState.Error -> loadMore
                else -> LoadingState.Idle
            }
        }
        .stateInDefault(viewModelScope, LoadingState.Idle)

    /**
     * If the query holds the same facet twice, associate keeps the later values.
     */
    val currentValues: StateFlow<Map<String, List<String>>> = currentSearchUseCase.searchQuery
        .map { query ->
            query.facets.associate { param ->
                param.facet to param.values
            }
        }
        .stateInDefault(viewModelScope, emptyMap())

    /**
     * Drops any existing parameter for key and, if items is non-empty, appends a new one at the
     * end, so an empty list clears that filter while other facets keep their order.
     */
    fun setValues(key: String, items: List<String>) {
        viewModelScope.launch {
            val currentSetting = currentSearchUseCase.searchQuery.value
            val currentParams = currentSetting.facets
                .filter { it.facet != key } +
                    (if (items.isNotEmpty()) listOf(SearchQuery.Parameter(key, items)) else emptyList()
                            )

            currentSearchUseCase.load(currentSetting.copy(
                facets = currentParams
            ))
        }
    }

    /**
     * Clears every facet but keeps the rest of the query as copy leaves it.
     */
    fun reset() {
        viewModelScope.launch {
            val currentSetting = currentSearchUseCase.searchQuery.value
            currentSearchUseCase.load(currentSetting.copy(
                facets = emptyList()
            ))
        }
    }
}
