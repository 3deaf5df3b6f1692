/*
 * Holds the user token taken from a sign-in redirect URL.
 */
package at.privirio.meltaria.ui.utils

data class SignInResponse(val userToken: String)
