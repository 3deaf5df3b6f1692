/*
 * Composables for a sign-in prompt. SigningInfo stacks caller-supplied content above a sign-in
 * button. SignInInfoText turns a list of string resources into centered headlines that can serve
 * as that content. SignInInfoFooter adds a create-account link. The preview combines SigningInfo
 * with a headline and a description.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBasilGreen400
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Each entry becomes a centered H5 headline, with 15 dp between entries; an empty list gives an
 * empty column.
 */
@Composable
fun SignInInfoText(texts: List<StringResource>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        texts.forEach {
            HeadlineText(text = it.display(), size = HeadlineSize.H5, textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun SigningInfo(onClickSignIn: () -> Unit = {}, content: @Composable (ColumnScope.() -> Unit)) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
        // The column uses Top arrangement with no spacing, so this fixed 15 dp gap is what
        // separates the content from the button.
        Spacer(modifier = Modifier.height(15.dp))
        SecondaryButton(
            text = stringResource(id = R.string.my_cookbook_sign_in), onClick = onClickSignIn
        )
    }
}

@Composable
fun SignInInfoFooter(onClick: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Filling the width lets TextAlign.Center center the question across the whole column.
        Text(
            text = stringResource(id = R.string.sign_in_no_account_question),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MeltaRiaTheme.typography.sm.regular
        )
        // Only this text is clickable; because padding comes after clickable, the 4 dp padding
        // sits inside the touch area and enlarges it.
        Text(
            text = stringResource(id = R.string.sign_in_create_account),
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(4.dp),
            color = colorBasilGreen400,
            style = MeltaRiaTheme.typography.sm.regular.copy(
                textDecoration = TextDecoration.Underline
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun SignInInfoPreview() {
    MeltaRiaTheme {
        // Uses the default no-op sign-in handler.
        SigningInfo {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeadlineText(text = "Sign in to save your\nfavorite recipes!", size = HeadlineSize.H3)
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(
                        id = R.string.my_cookbook_sign_in_description
                    )
                )
            }
        }
    }
}
