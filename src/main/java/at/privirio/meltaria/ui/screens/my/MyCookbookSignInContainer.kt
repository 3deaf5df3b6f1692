package at.privirio.meltaria.ui.screens.my

import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.composition.LocalSignInController

/**
 * By default the controller comes from LocalSignInController, but callers may pass their own.
 */
@Composable
fun MyCookbookSignInContainer(
    signInController: SignInController = LocalSignInController.current
) {
    MyCookbookSignInScreen(signInController.onSignIn, signInController.onRegister)
}
