/*
 * Holds the state of the user's cookbook overview screen: one flow turns overview data from a use
 * case into UI state, and a second flow reports whether an update is running. Creating the view
 * model starts a refresh, which marks loading, runs the update use case and then returns to idle.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase
import at.privirio.meltaria.domain.usecase.cookbook.UpdateMyCookbookUseCase
import at.privirio.meltaria.ui.utils.UiState
import at.privirio.meltaria.ui.utils.loading
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class MyOverviewViewModel @Inject constructor(
    myCookbookOverviewUseCase: MyCookbookOverviewUseCase,
    private val updateMyCookbookOverviewUseCase: UpdateMyCookbookUseCase,
) : ViewModel() {

    /**
     * Each emitted overview is wrapped in UiState.Ready; until the first one arrives, collectors
     * get UiState.Initializing.
     */
    val overview: StateFlow<UiState<CookbookOverview>> = myCookbookOverviewUseCase()
        .map { UiState.Ready(it) }
        .stateInDefault(viewModelScope, UiState.Initializing)

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val isRefreshing: StateFlow<Boolean> = _loadingState
        .map { state -> state is LoadingState.Loading }
        .stateInDefault(viewModelScope, false)

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _loadingState.loading()
            updateMyCookbookOverviewUseCase()
            // Reset only after the update use case returns, so isRefreshing stays true for the
            // whole update.
            _loadingState.value = LoadingState.Idle
        }
    }
}
