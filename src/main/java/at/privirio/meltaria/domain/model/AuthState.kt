/*
 * Holds an auth token, and a user counts as signed in when the token is not empty.
 */
package at.privirio.meltaria.domain.model

data class AuthState(
    val token: String = "",
) {
    val isSignedIn: Boolean
        get() = token.isNotEmpty()
}
