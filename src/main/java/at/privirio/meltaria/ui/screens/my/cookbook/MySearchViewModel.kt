/*
 * Runs a cookbook search screen from three inputs: query text, a sort index and a reload counter.
 * Their changes are merged and passed to the search use case's update, while the query alone picks
 * which result flow is observed. Settings supply the sort options, and the exposed state combines
 * the results, those options and the use case's loading state.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookSearchUseCase
import at.privirio.meltaria.mapping.toRecipeListItemUiState
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MySearchViewModel @Inject constructor(
    private val myCookbookSearchUseCase: MyCookbookSearchUseCase,
    currentSettingsUseCase: CurrentSettingsUseCase,
) : ViewModel() {

    private val _reload = MutableStateFlow(0)
    private val _query = MutableStateFlow("")

    /**
     * Index into the options of the "cookbook_sort" settings entry; it is resolved to an option
     * value only inside searchArguments.
     */
    private val selectedSortBy = MutableStateFlow(0)
    private val currentCookbookSortOrderOptions = currentSettingsUseCase.flow()
        .map { settings ->
            settings.sort.firstOrNull { it.key == "cookbook_sort" }?.options.orEmpty()
        }
    /**
     * An index outside the current options list, such as 0 while settings hold no "cookbook_sort"
     * entry, searches with no sort order.
     */
    private val searchArguments = combine(
        _query,
        currentCookbookSortOrderOptions,
        selectedSortBy,
    ) { query, options, sortByIndex ->
        Pair(query, options.getOrNull(sortByIndex)?.value)
    }

    init {
        viewModelScope.launch {
            // The reload counter is part of the value so that reload() re-triggers an identical search
            searchArguments.combine(_reload) { args, reload ->
                Pair(args, reload)
            }
                .distinctUntilChanged()
                .collect { (args, _) ->
                    myCookbookSearchUseCase.update(
                        query = args.first,
                        sortBy = args.second,
                    )
                }
        }
    }

    /**
     * Each new query cancels collection of the previous query's result flow before collecting the
     * new one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val result = _query.flatMapLatest { query ->
        myCookbookSearchUseCase.flow(query)
    }

    val state = combine(
        result,
        currentCookbookSortOrderOptions,
        myCookbookSearchUseCase.loadingState,
    ) { value, options, loadingState ->
        MySearchUiState(
            items = value.items.map { it.toRecipeListItemUiState() },
            selectedSortOption = options.map { option -> option.value }.indexOf(value.sortBy),
            sortOptions = options.map { it.label },
            loadingState = loadingState,
        )
    }.stateInDefault(viewModelScope, MySearchUiState())

    /**
     * Setting the same query again emits nothing, because the StateFlow ignores equal values;
     * reload() is the way to repeat a search.
     */
    fun submit(query: String) {
        _query.value = query
    }

    fun reload() {
        // update increments atomically, so concurrent reload calls each count.
        _reload.update { it + 1 }
    }

    /**
     * There is no bounds check here; a bad index is resolved in searchArguments.
     */
    fun setSortBy(sortByIndex: Int) {
        selectedSortBy.value = sortByIndex
    }
}
