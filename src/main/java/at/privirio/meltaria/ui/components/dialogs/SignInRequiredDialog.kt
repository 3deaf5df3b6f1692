/*
 * Shows a sign-in prompt dialog: a decorative image, a centered headline and one button, stacked
 * top-down inside BasicDialog. Both texts arrive as StringResource values and are resolved with
 * display() at composition, defaulting to string resources. Because every parameter has a default,
 * including no-op callbacks, the preview can render it with no arguments.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.SecondaryButton
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun SignInRequiredDialog(
    text: StringResource = StringResource.Id(R.string.dialog_sign_in_required_info),
    button: StringResource = StringResource.Id(R.string.dialog_sign_in_required_button),
    onDismissRequest: () -> Unit = { },
    onClickSignIn: () -> Unit = { },
) {
    // Dismiss requests go straight to the caller. The button only calls onClickSignIn, so the
    // caller must close the dialog itself after sign-in if it should go away.
    BasicDialog(
        onDismissRequest = onDismissRequest,
        padding = PaddingValues(bottom = 20.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.appleman_login_required),
                contentDescription = null,
                modifier = Modifier.size(68.dp)
            )

            Spacer(Modifier.height(12.dp))

            // H5 with center alignment keeps longer messages balanced under the centered image.
            HeadlineText(
                text = text.display(),
                size = HeadlineSize.H5,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(12.dp))

            SecondaryButton(
                text = button.display(),
                onClick = onClickSignIn,
            )
        }
    }
}

@Preview
@Composable
private fun SignInRequiredDialogPreview() {
    // The preview uses the weightLoss colour scheme so the dialog shows with real theme colours.
    MeltaRiaTheme(MeltaRiaColors.weightLoss) {
        SignInRequiredDialog()
    }
}
