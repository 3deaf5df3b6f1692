package at.privirio.meltaria.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.usecase.GetHomeUiUseCase
import at.privirio.meltaria.domain.usecase.HomeScrollUpUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase
import at.privirio.meltaria.mapping.toSearchParameters
import at.privirio.meltaria.ui.utils.shareInDefault
import at.privirio.meltaria.ui.utils.stateInDefault
import at.privirio.meltaria.ui.utils.toSearchFacets
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Viewmodel for the home screen.
 */
class HomeContentViewModel @Inject constructor(
    getHomeUiUseCase: GetHomeUiUseCase,
    private val currentSearch: CurrentSearchUseCase,
    homeScrollUpUseCase: HomeScrollUpUseCase
) : ViewModel() {
    /**
     * Flow with the UI state for the home screen.
     */
    val state: StateFlow<UserInterface> = getHomeUiUseCase.watch().stateInDefault(viewModelScope, UserInterface())

    /**
     * Flow sending an event to scroll list to top.
     */
    val homeScrollUp: SharedFlow<Boolean> = homeScrollUpUseCase.homeNavigation.shareInDefault(viewModelScope)

    /**
     * Loads a search query.
     *
     * @param params Params from the API for the current search.
     */
    fun loadSearch(params: List<Map<String, String>>) {
        // Each call starts its own coroutine in viewModelScope. Loads are cancelled when the
        // ViewModel is cleared, and nothing here cancels or orders an earlier load that is still
        // running.
        viewModelScope.launch {
            // The API params become search parameters first and then facets. The query sets only
            // facets, so any other fields keep their defaults.
            currentSearch.load(
                SearchQuery(
                    facets = params.toSearchParameters().toSearchFacets()
                )
            )
        }
    }
}
