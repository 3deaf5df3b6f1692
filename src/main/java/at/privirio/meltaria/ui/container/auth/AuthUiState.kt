/*
 * Auth state is either not yet known or known with a signed-in flag.
 */
package at.privirio.meltaria.ui.container.auth

sealed class AuthUiState {
    data object AuthUnknown : AuthUiState()
    data class Auth(val isSignedIn: Boolean) : AuthUiState()
}
