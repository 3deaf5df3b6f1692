/*
 * Renders a full-screen lime green layer that hosts a BasicDialog holding a centered column:
 * headline, body text, illustration, info line, a permit button and a text button. The composable
 * keeps no state of its own. Each recomposition builds the layout from the two callbacks, the
 * finalReminder flag and string resources. Two previews render it under the weightLoss palette,
 * one for each value of finalReminder.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.SecondaryButton
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorLimeGreen100

/**
 * Full-screen dialog that asks the user for a permission for the recipe of the day.
 *
 * @param onRequestPermission Called when the user taps the permit button.
 * @param onDismissRequest Called when the dialog is dismissed or the user taps the text button.
 * @param finalReminder If true, the text button shows the deny text instead of the later text.
 */
@Composable
fun RecipeOfTheDayDialog(
    onRequestPermission: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    finalReminder: Boolean = false
){
    // The Box fills the whole screen and paints a solid colorLimeGreen100 background behind the
    // dialog, with its content placed at the top start.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1F) // on top of the other components
            .background(colorLimeGreen100),
        contentAlignment = Alignment.TopStart

    ) {
        // onDismissRequest goes to BasicDialog and also to the text button below, so both paths
        // reach the same callback. The two boolean arguments are passed through unchanged.
        BasicDialog(onDismissRequest, false, true) {
                // The two padding calls stack: 15 dp on the left and right, then 32 dp above and
                // 10 dp below, so the content is inset by 15, 32, 15 and 10 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 32.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Heading
                    HeadlineText(
                        text = stringResource(R.string.dialog_rotd_headline),
                        HeadlineSize.H2,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    // Main text
                    Text(
                        text = stringResource(R.string.dialog_rotd_body),
                        textAlign = TextAlign.Center,
                        style = MeltaRiaTheme.typography.md.regular
                    )
                    Spacer(modifier = Modifier.height(30.dp))

                    // A null contentDescription marks the illustration as decorative, so
                    // accessibility services skip it. Only its width is fixed, at 140 dp.
                    Image(
                        painter = painterResource(R.drawable.apple_with_phone_notification),
                        contentDescription = null,
                        modifier = Modifier.width(140.dp)
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    SublineText(
                        text = stringResource(R.string.dialog_rotd_info),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    // The 4 dp gaps keep the info line and both buttons together as one group, set
                    // apart from the illustration by the larger 40 dp gap above.
                    Spacer(modifier = Modifier.height(4.dp))
                    SecondaryButton(
                        text = stringResource(R.string.dialog_rotd_button_permit),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onRequestPermission
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Only the label depends on finalReminder, and either label calls
                    // onDismissRequest. For example, finalReminder = true shows
                    // dialog_rotd_button_deny, yet tapping it dismisses exactly as the later label
                    // does. The underline is added to a copy of the theme's sm.medium style, so
                    // the shared style itself is unchanged.
                    TextOnlyButton(
                        text = stringResource(if(finalReminder) R.string.dialog_rotd_button_deny else R.string.dialog_rotd_button_later),
                        textStyle = MeltaRiaTheme.typography.sm.medium.copy(textDecoration = TextDecoration.Underline),
                        onClick = onDismissRequest
                    )

                }
        }
    }
}

/**
 * Every parameter keeps its default, so finalReminder is false, the text button shows the later
 * label, and both callbacks do nothing.
 */
@PreviewFullScreen
@Composable
private fun FirstReminderPreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        RecipeOfTheDayDialog()
    }
}

/**
 * Uses the same palette as the first preview but passes finalReminder = true, so the deny label
 * appears.
 */
@PreviewFullScreen
@Composable
private fun FinalReminderPreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        RecipeOfTheDayDialog(finalReminder = true)
    }
}
