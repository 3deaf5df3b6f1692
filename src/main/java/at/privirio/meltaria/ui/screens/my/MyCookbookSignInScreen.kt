/*
 * Shows the cookbook section's sign-in prompt: a titled layout wraps a scrollable column that
 * holds one sign-in card, whose sign-in and register actions are forwarded to the two callbacks
 * the caller passes in.
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.auth.SignInCard
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.screens.my.components.MyCookbookLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Both callbacks default to no-ops, so the screen can be called with no arguments, as the preview
 * below does.
 */
@Composable
fun MyCookbookSignInScreen(
    onSignInClick: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
) {
    MyCookbookLayout(
        title = stringResource(R.string.my_cookbook_title)
    ) {
        // Vertical scrolling keeps the card reachable when the padded content is taller than the
        // screen, since padding is applied inside the scrolled area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SignInCard(
                description = StringResource.Id(R.string.sign_in_description_cookbook),
                onClickSignIn = onSignInClick,
                onClickRegister = onRegisterClick
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun MyCookbookSignInScreenPreview() {
    // The theme wrapper with the preview color lets the default screen render with themed styling.
    MeltaRiaTheme(previewThemeColor) {
        MyCookbookSignInScreen()
    }
}
