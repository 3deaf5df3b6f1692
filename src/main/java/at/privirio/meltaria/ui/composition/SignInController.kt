/*
 * Bundles the sign-in and register callbacks, both defaulting to lambdas that do nothing.
 */
package at.privirio.meltaria.ui.composition

data class SignInController(
    val onSignIn: () -> Unit = {},
    val onRegister: () -> Unit = {}
)
