/*
 * Shows a sign-in prompt: an illustration sits centered over the top edge of a rounded gray panel
 * holding a caller-supplied message, a sign-in button and a register link. The composable keeps no
 * state, and both click handlers default to doing nothing.
 */
package at.privirio.meltaria.ui.components.blocker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.buttons.LinkButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun SignInBlockerCard(
    description: StringResource,
    onClickSignIn: () -> Unit = {},
    onClickRegister: () -> Unit = {}
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Box draws later children on top, so zIndex(1f) is what keeps this image, declared first,
        // drawn above the panel where they overlap.
        Image(
            painter = painterResource(R.drawable.appleman_login_required),
            contentDescription = null,
            modifier = Modifier
                .width(140.dp)
                .height(120.dp)
                .align(Alignment.TopCenter)
                .zIndex(1f)
        )
        // Modifier order matters here: padding applied before clip and background becomes outer
        // margin (40dp sides, 60dp top), while padding after them becomes inner spacing. The 120dp
        // image starts at the top, so its lower 60dp overlaps the panel. The 80dp inner top
        // padding puts the headline at 60 + 80 = 140dp, which is 20dp below the image's bottom
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .padding(top = 60.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(colorGray100)
                .padding(horizontal = 15.dp)
                .padding(top = 80.dp, bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The description arrives as a StringResource and is resolved to text here through
            // display().
            HeadlineText(
                text = description.display(),
                size = HeadlineSize.H5,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(25.dp))
            PrimaryButton(text = stringResource(R.string.sign_in_button), onClick = onClickSignIn)
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(R.string.sign_in_no_account_question),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.sm.regular
            )
            Spacer(modifier = Modifier.height(5.dp))
            // LinkButton takes a StringResource rather than a plain string, so the string id is
            // wrapped in StringResource.Id.
            LinkButton(StringResource.Id(R.string.sign_in_create_account), onClick = onClickRegister)
        }
    }
}

@Preview
@Composable
private fun SignInBlockerCardPreview() {
    MeltaRiaTheme(previewThemeColor) {

    }
}
