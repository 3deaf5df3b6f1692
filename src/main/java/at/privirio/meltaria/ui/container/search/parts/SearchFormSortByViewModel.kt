/*
 * Exposes the sort choices from the current settings and the position of the active sort value
 * among them, and maps a picked position back to that value. The selection index combines both
 * flows, while a cached option list serves selectSortOption.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSortByUseCase
import at.privirio.meltaria.ui.utils.stateInDefault

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchFormSortByViewModel @Inject constructor(
    private val currentSettingsUseCase: CurrentSettingsUseCase,
    private val currentSortByUseCase: CurrentSortByUseCase
) : ViewModel() {
    val sortOptions: StateFlow<List<Settings.SortOptions.Option>> = currentSettingsUseCase.flow()
        .map { it.sort.firstOrNull { o -> o.key == "sort" }?.options.orEmpty() }
        .stateInDefault(viewModelScope, emptyList())
    var selectedIndex: StateFlow<Int> = sortOptions
        .combine(currentSortByUseCase.sortBy) { o, s -> o.indexOfFirst { it.value == s } }
        .stateInDefault(viewModelScope, -1)

    private var currentOptions: List<Settings.SortOptions.Option> = emptyList()

    init {
        // Holds a plain copy so an index can be resolved without collecting; until the first
        // emission it is empty.
        viewModelScope.launch { sortOptions.collect { currentOptions = it } }
    }

    fun selectSortOption(index: Int) {
        viewModelScope.launch {
            // Out-of-range indexes, including -1, are ignored; with three options, index 3 does
            // nothing.
            currentOptions.getOrNull(index)?.let {
                currentSortByUseCase.select(it.value)
            }
        }
    }
}
