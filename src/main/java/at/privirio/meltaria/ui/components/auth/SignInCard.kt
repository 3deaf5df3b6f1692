/*
 * Renders a sign-in prompt card: a decorative illustration overlapping the top edge of a gray
 * rounded panel that holds a caller-supplied headline, a sign-in button, a no-account question and
 * a create-account link. The composable keeps no state of its own; the two click callbacks go
 * straight to the buttons and default to no-ops. A preview wraps it in the app theme with a sample
 * description.
 */
package at.privirio.meltaria.ui.components.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.buttons.LinkButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.R

@Composable
fun SignInCard(
    description: StringResource,
    onClickSignIn: () -> Unit = {},
    onClickRegister: () -> Unit = {},
) {
    // The Box stacks its children in the same space, so the image and the panel overlap instead of
    // following each other.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // A null content description marks the image as decorative for accessibility; zIndex 1
        // draws it above the panel even though the panel is declared later.
        Image(
            modifier = Modifier
                .width(140.dp)
                .height(120.dp)
                .align(Alignment.TopCenter)
                .zIndex(1f),
            contentDescription = null,
            painter = painterResource(id = R.drawable.appleman_login_required),
        )

        // Modifier order matters: the 40dp side and 60dp top padding come before clip and
        // background, so they stay outside the gray panel, while the later padding is inside it.
        // The 120dp image covers the panel's first 60dp, and the 80dp inner top padding puts the
        // headline at 60+80=140dp, 20dp below the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .padding(top = 60.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(colorGray100)
                .padding(horizontal = 15.dp)
                .padding(top = 80.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HeadlineText(
                description.display(),
                HeadlineSize.H5,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(25.dp))
            PrimaryButton(
                text = stringResource(id = R.string.sign_in_button),
                enabled = true,
                onClick = onClickSignIn
            )

            Spacer(Modifier.height(30.dp))

            BodyText(
                text = stringResource(id = R.string.sign_in_no_account_question),
                size = BodyTextSize.Body2,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(5.dp))

            LinkButton(
                text = StringResource.Id(R.string.sign_in_create_account),
                onClick = onClickRegister
            )
        }
    }
}

@Preview
@Composable
private fun SignInCardPreview() {
    MeltaRiaTheme(
        previewThemeColor
    ) {
        // Only the description is given, so both buttons use the default no-op callbacks here.
        SignInCard(
            StringResource.Id(id = R.string.sign_in_description_cookbook)
        )
    }
}
