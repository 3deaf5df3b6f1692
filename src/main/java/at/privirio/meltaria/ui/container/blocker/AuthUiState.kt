/*
 * Models auth state as either not yet known, or known with a signed-in flag.
 */
package at.privirio.meltaria.ui.container.blocker

sealed class AuthUiState {

    data object AuthUnknown : AuthUiState()

    data class Auth(
        val isSignedIn: Boolean
    ) : AuthUiState()

}
