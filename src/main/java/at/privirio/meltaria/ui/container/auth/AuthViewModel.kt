/*
 * Turns the current-user stream into a sign-in state for the UI to observe, holding AuthUnknown
 * until the use case first emits.
 */
package at.privirio.meltaria.ui.container.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AuthViewModel @Inject constructor(
    getCurrentAuthStateUseCase: GetCurrentUserUseCase
) : ViewModel() {

    /**
     * Consecutive equal users are skipped before mapping; a null user maps to Auth(false), any
     * other user to Auth(true).
     */
    val authUiState: StateFlow<AuthUiState> = getCurrentAuthStateUseCase.flow()
        .distinctUntilChanged()
        .map { AuthUiState.Auth(it != null) }
        .stateInDefault(viewModelScope, AuthUiState.AuthUnknown)
}
