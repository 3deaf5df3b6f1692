/*
 * Shows a full-width, scrollable sign-in prompt with the given description, and routes its sign-in
 * and register clicks to a SignInController. The controller comes from LocalSignInController
 * unless one is passed in. Two previews render it inside MeltaRiaTheme with different description
 * strings.
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.blocker.SignInBlockerCard
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource

/**
 * The controller defaults to the composition local, so callers usually pass only the description;
 * the previews pass explicit empty lambdas so their clicks do nothing.
 */
@Composable
internal fun MySignIn(description: StringResource,
                      signInController: SignInController = LocalSignInController.current)
{
    // Scrolling keeps the card reachable when the card plus the 60 dp top and bottom padding is
    // taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 60.dp),
    ) {
        // The controller's callbacks are passed to the card directly, without wrapping.
        SignInBlockerCard(
            description = description,
            onClickSignIn = signInController.onSignIn,
            onClickRegister = signInController.onRegister,
        )
    }
}

@PreviewFullScreen
@Composable
private fun MyCookbookSignInPreview() {
    MeltaRiaTheme(previewThemeColor) {
        MySignIn(
            description = StringResource.Id(R.string.sign_in_description_cookbook),
            signInController = SignInController(
                onSignIn = {},
                onRegister = {},
        ))
    }
}

@PreviewFullScreen
@Composable
private fun MyShoppingListSignInPreview() {
    MeltaRiaTheme(previewThemeColor) {
        MySignIn(
            description = StringResource.Id(R.string.sign_in_description_shopping_list),
            signInController = SignInController(
                onSignIn = {},
                onRegister = {},
        ))
    }
}
