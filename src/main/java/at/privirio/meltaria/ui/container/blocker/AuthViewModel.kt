/*
 * Turns the current-user flow into auth UI state held by the view model, seeded with AuthUnknown
 * until the flow emits.
 */
package at.privirio.meltaria.ui.container.blocker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AuthViewModel @Inject constructor(
    getCurrentAuthStateUseCase: GetCurrentUserUseCase,
) : ViewModel() {

    /**
     * A null user maps to signed out and any non-null user to signed in, and repeated equal users
     * are dropped before mapping.
     */
    val authUiState: StateFlow<AuthUiState> = getCurrentAuthStateUseCase.flow()
        .distinctUntilChanged()
        .map { authState ->
            AuthUiState.Auth(
                isSignedIn = authState != null
            )
        }
        .stateInDefault(viewModelScope, AuthUiState.AuthUnknown)
}
