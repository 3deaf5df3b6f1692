/*
 * Keeps the root screen's state: which bottom-navigation destination is selected, the signed-in
 * user and the user's consents. The user and consents come from upstream flows and are turned into
 * StateFlows inside viewModelScope, so they stop with the ViewModel. The two action methods only
 * pass taps on to use cases in new coroutines.
 */
package at.privirio.meltaria.ui.container.root

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.usecase.HomeScrollUpUseCase
import at.privirio.meltaria.domain.usecase.SearchMoveToOverviewUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.ui.navigation.RootDestination
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RootViewModel @Inject constructor(
    private val homeScrollUp: HomeScrollUpUseCase,
    private val searchToMainUseCase: SearchMoveToOverviewUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    userStore: MeltaRiaUserStore,
) : ViewModel() {

    /**
     * Compose state, so composables that read it recompose when it changes; the selection starts
     * at Home.
     */
    val bottomNavigationState: MutableState<RootDestination> = mutableStateOf(RootDestination.Home)

    /**
     * Holds null until the use case's flow first emits, and also whenever that flow emits null.
     */
    val currentUser: StateFlow<CurrentUser?> = getCurrentUserUseCase
        .flow()
        .stateInDefault(
            scope = viewModelScope,
            initialValue = null,
        )

    /**
     * Only the consents part of the store state is mapped out; an empty Consents() fills the gap
     * until the store first emits.
     */
    val consents: StateFlow<UserStore.Consents> = userStore
        .state
        .map { it.consents }
        .stateInDefault(
            scope = viewModelScope,
            initialValue = UserStore.Consents(),
        )

    /**
     * Each call launches a new coroutine in viewModelScope and returns at once; the work is
     * cancelled if the ViewModel is cleared.
     */
    fun scrollHomeUp() {
        viewModelScope.launch {
            homeScrollUp.scroll()
        }
    }

    fun gotoMainSearch() {
        viewModelScope.launch {
            searchToMainUseCase.move()
        }
    }
}
