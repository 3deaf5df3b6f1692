/*
 * Exposes the search use case's gotoMain flow to the UI as a StateFlow kept alive in the view
 * model's scope, starting from false.
 */
package at.privirio.meltaria.ui.container.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.usecase.SearchMoveToOverviewUseCase
import at.privirio.meltaria.ui.utils.stateInDefault

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SearchHomeViewModel @Inject constructor(searchMoveToOverviewUseCase: SearchMoveToOverviewUseCase) : ViewModel() {
    /**
     * The false passed here is the value readers see before the flow has emitted anything.
     */
    val moveToMain: StateFlow<Boolean> = searchMoveToOverviewUseCase.gotoMain.stateInDefault(viewModelScope, false)
}
