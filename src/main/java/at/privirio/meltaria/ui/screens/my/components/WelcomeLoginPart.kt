/*
 * Shows a centered sign-in prompt: two H5 headlines, a 15 dp gap after each, then a secondary
 * button whose click goes to the caller's onClickSignIn. All visible text comes from string
 * resources, so it follows the device locale.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.SecondaryButton
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun WelcomeSignInPart(
    modifier: Modifier = Modifier,
    onClickSignIn: () -> Unit = {},
) {
    // The caller's modifier sizes and places only this Column. Each child gets a fresh Modifier,
    // so outer padding or width is not applied twice.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadlineText(
            text = stringResource(id = R.string.my_cookbook_sign_in_headline_1),
            size = HeadlineSize.H5,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(15.dp))
        HeadlineText(
            text = stringResource(id = R.string.my_cookbook_sign_in_headline_2),
            size = HeadlineSize.H5,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(15.dp))
        SecondaryButton(
            text = stringResource(id = R.string.my_cookbook_sign_in),
            onClick = onClickSignIn,
        )
    }
}

@Preview
@Composable
private fun WelcomeSignInPartPreview() {
    MeltaRiaTheme {
        WelcomeSignInPart()
    }
}
