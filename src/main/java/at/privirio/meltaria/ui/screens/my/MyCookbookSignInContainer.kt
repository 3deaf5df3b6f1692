package at.privirio.meltaria.ui.screens.my

import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.composition.localSignInController

/**
 * By default the controller comes from localSignInController, but callers may pass their own.
 */
@Composable
fun MyCookbookSignInContainer(
    signInController: SignInController = localSignInController.current
) {
    MyCookbookSignInScreen(signInController.onSignIn, signInController.onRegister)
}
