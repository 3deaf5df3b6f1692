/*
 * Turns the use case's quick facets into matching lists of labels and values, and turns its
 * selected values into positions in the value list. Every facet list that arrives is preloaded on
 * the default dispatcher. select toggles one position and passes the values at the resulting
 * positions back to the use case.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.usecase.search.CurrentQuickFacetsUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchFormQuickFilterViewModel @Inject constructor(
    private val currentQuickFacetsUseCase: CurrentQuickFacetsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    // Label is the filter name; value is the tid, falling back to the filter name
    private val labelsAndValues =
        currentQuickFacetsUseCase.filters.map { facets ->
            facets.map { Pair(it.filter, it.tid?.toString() ?: it.filter) }
    }

    private val quickFilterValues = labelsAndValues.map { pairs ->
        pairs.map { it.second }
    }.stateInDefault(viewModelScope, emptyList())

    val quickFilterLabels = labelsAndValues.map { pairs ->
        pairs.map { it.first }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * A selected value missing from the current values maps to -1; e.g. values ["12","Red"] and
     * selection ["Red"] give [1].
     */
    val selected: StateFlow<List<Int>> = quickFilterValues.combine(currentQuickFacetsUseCase.selectedValues) { values, tids ->
        tids.map { values.indexOf(it) }
    }.stateInDefault(viewModelScope, emptyList())

    init {
        // Preload every quick filter whenever the filter list changes
        viewModelScope.launch {
            // Each preload runs in its own coroutine, so this block returns at once and earlier
            // preloads keep running when a new list arrives.
            currentQuickFacetsUseCase.filters.collectLatest {
                it.forEach { facet ->
                    launch(dispatcherProvider.default) {
                        currentQuickFacetsUseCase.preload(facet)
                    }
                }
            }
        }
    }

    fun select(index: Int) {
        viewModelScope.launch {
            val currentSelected = selected.value
            val values = quickFilterValues.value
            // Toggles membership: with [0,2], index 2 gives [0] and index 1 gives [0,2,1].
            val modified = if (currentSelected.contains(index)) {
                currentSelected.filter { it != index }
            } else {
                currentSelected + index
            }
            // Positions without a value, such as -1, are dropped here.
            currentQuickFacetsUseCase.select(modified.mapNotNull {
                values.getOrNull(it)
            })
        }
    }

}
