package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Onboarding page that asks the user to sign in or register.
 *
 * This composable displays the MeltaRia logo, a short explanation and options to sign in
 * or register with an account, plus a skip button.
 *
 * @param modifier Modifier to be applied to the onboarding page.
 * @param onSkip Callback invoked when the user taps skip at the top right.
 * @param onRegisterClick Callback invoked when the user taps on "Kostenlos registrieren" button.
 * @param onSignInClick Callback invoked when the user taps on "Ich habe bereits einen Account" button.
 */
@Composable
fun OnboardingLoginPage(
    modifier: Modifier = Modifier,
    onSkip: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onSignInClick: () -> Unit = {},
) {
    // Surface lays its children out in a Box, so the skip column and the content column below are
    // drawn on top of each other. The padding comes after verticalScroll, so it scrolls with the
    // content and keeps it clear of the status and navigation bars.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 15.dp)
            .statusBarsPadding()
            .navigationBarsPadding(),
        shape = MaterialTheme.shapes.medium,
        shadowElevation = 3.dp,
    ) {
        // Add skip button at the top
        Column(
            modifier = Modifier.padding(25.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The interaction source is remembered so it is kept across recompositions. Setting
            // indication to null turns off the ripple on the skip text.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = "Überspringen",
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onSkip,
                    ),
                color = MeltaRiaColors.default.text.primary,
                textAlign = TextAlign.End,
                style = MeltaRiaTheme.typography.sm.medium,
            )
        }

        // wrapContentSize lets this column keep its own size instead of the minimum size the
        // Surface passes down, and centres it in the space that is left.
        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription marks the logo as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.eslogo),
                    contentDescription = null,
                    modifier = Modifier.padding(25.dp),
                )
            }
            Text(
                text = "Speichern Sie Rezepte und erstellen Sie Ihre eigene Einkaufsliste",
                modifier = Modifier.padding(15.dp),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.xl.medium,
            )
            Text(
                text = "Melden Sie sich hierfür mit Ihrem Account bei EAT SMARTER an.",
                modifier = Modifier.padding(15.dp),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.sm.regular,
            )
            // The fixed width of 250.dp, together with fillMaxWidth on each button, gives both
            // buttons the same width whatever their label length.
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .width(250.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Only the register button passes isActive = true. The sign-in button uses
                // PrimaryButton's default.
                PrimaryButton(
                    text = "Kostenlos registrieren",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    onClick = onRegisterClick,
                    isActive = true,
                )
                PrimaryButton(
                    text = "Ich habe bereits einen Account",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    onClick = onSignInClick,
                )
            }
        }
    }
}

/**
 * Preview of [OnboardingLoginPage].
 */
@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme(previewThemeColor) {
        // All callbacks default to no-ops, so the preview needs no arguments.
        OnboardingLoginPage()
    }
}
