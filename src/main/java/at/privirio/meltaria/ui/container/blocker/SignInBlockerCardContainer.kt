/*
 * Builds a sign-in blocker card whose sign-in and register buttons call the controller's handlers,
 * taking the controller from the composition local by default.
 */
package at.privirio.meltaria.ui.container.blocker

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.blocker.SignInBlockerCard
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun SignInCardContainer(
    description: StringResource,
    controller: SignInController = LocalSignInController.current
) = SignInBlockerCard(
    description = description,
    onClickSignIn = controller.onSignIn,
    onClickRegister = controller.onRegister,
)
