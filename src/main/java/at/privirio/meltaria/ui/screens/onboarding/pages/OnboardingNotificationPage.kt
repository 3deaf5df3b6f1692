/*
 * Renders an onboarding page that asks the user to turn on notifications for a daily recipe, with
 * a skip link, an illustration, explanatory text, a toggle and a Continue button. The page holds
 * no notification state of its own: the caller supplies notificationEnabled, and the toggle
 * reports taps through setRecipeOfTheDay. Only a local "clicked" flag lives here, and together
 * with notificationEnabled it decides whether a settings hint is shown. Both the skip link and the
 * Continue button call onSkip, so the caller handles leaving the page either way.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.screens.profile.components.ProfileMenuSwitch
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * The modifier parameter is applied to the inner Surface, not the outer Box, so callers style the
 * card while the full-screen scrolling container stays fixed.
 */
@Composable
fun OnboardingNotificationPage(
    modifier: Modifier = Modifier,
    onSkip: () -> Unit = { },
    setRecipeOfTheDay: () -> Unit = { },
    notificationEnabled: Boolean = false
) {
    // Vertical scrolling keeps the whole card reachable on short screens. Status-bar and
    // navigation-bar padding are added after the horizontal padding, so the card avoids the system
    // bars while also keeping a 15dp side margin.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 15.dp)
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier,
            shape = MaterialTheme.shapes.medium,
            shadowElevation = 3.dp
        ) {
            // Vertical arrangement and horizontal alignment are passed by position here, as Top
            // and Start.
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                // End alignment within this full-width column pushes the skip link to the right
                // edge of the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(25.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    //Skip
                    Text(
                        "Überspringen",
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onSkip),
                        color = MeltaRiaColors.default.text.primary,
                        textAlign = TextAlign.End,
                        style = MeltaRiaTheme.typography.sm.medium
                    )
                }

                // Centers the image, heading, info text and controls horizontally inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //Image
                    Box(
                        modifier = Modifier
                            .padding(25.dp)
                            .background(
                                color = MeltaRiaColors.default.background.primarySubtle
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // contentDescription is null, so accessibility services treat the
                        // illustration as decorative and skip it.
                        Image(
                            painterResource(id = R.drawable.apfel2_9),
                            null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.3f)
                                .padding(25.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }

                    //Heading
                    Text(
                        "Bleiben Sie immer auf dem Laufenden",
                        modifier = Modifier.padding(15.dp),
                        textAlign = TextAlign.Center,
                        style = MeltaRiaTheme.typography.xl.medium
                    )

                    //Recipe of the Day Infotext
                    Text(
                        "Aktivieren Sie Benachrichtigungen, um von neuen Rezepten zu erfahren.",
                        modifier = Modifier.padding(15.dp),
                        textAlign = TextAlign.Center,
                        style = MeltaRiaTheme.typography.sm.regular
                    )

                    // The fixed 250dp width keeps the toggle, hint and button in one narrow
                    // centered block, whatever the card width.
                    Column(Modifier
                        .padding(15.dp)
                        .width(250.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // rememberSaveable keeps the flag across configuration changes, so a hint
                        // that is already showing stays visible after a rotation. The flag is set
                        // to true before setRecipeOfTheDay runs and is never reset here.
                        val clicked = rememberSaveable { mutableStateOf(false) }

                        // Recipe of the Day Toggle
                        ProfileMenuSwitch(text = "Rezept des Tages", onClick = { clicked.value = true; setRecipeOfTheDay() }, notificationEnabled)

                        // The hint appears only after a toggle tap that leaves notificationEnabled
                        // false. For example, if the user taps and the caller still passes false,
                        // the hint shows; once the caller passes true, the hint hides and Continue
                        // becomes enabled.
                        AnimatedVisibility(clicked.value && !notificationEnabled) {
                            // Points the user to the system settings, because the toggle alone did
                            // not turn notifications on.
                            Text(
                                "Bitte aktivieren Sie die Benachrichtigungen in den Einstellungen.",
                                color = MeltaRiaColors.default.text.primary,
                                style = MeltaRiaTheme.typography.sm.regular
                            )
                        }

                        // Continue Button
                        PrimaryButton(
                            "Weiter",
                            modifier = Modifier.padding(15.dp),
                            enabled = notificationEnabled,
                            onClick = onSkip
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the page in the theme colour chosen for previews, using every default parameter.
 */
@PreviewFullScreen
@Composable
private fun Preview() = MeltaRiaTheme(previewThemeColor) {
    // Supplies the themed background behind the page for the preview.
    Surface {
        // With the defaults, notificationEnabled is false, so the preview shows a disabled
        // Continue button. A toggle tap in an interactive preview brings up the hint, since the
        // default setRecipeOfTheDay does nothing.
        OnboardingNotificationPage()
    }
}
