/*
 * Shows a sign-in card with the given description and forwards its sign-in and register clicks to
 * a SignInController, which comes from the composition local unless a caller passes one.
 */
package at.privirio.meltaria.ui.container.auth

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.auth.SignInCard
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun SignInCardContainer(
    description: StringResource,
    controller: SignInController = LocalSignInController.current
) {
    SignInCard(
        description = description,
        onClickSignIn = controller.onSignIn,
        onClickRegister = controller.onRegister
    )
}
