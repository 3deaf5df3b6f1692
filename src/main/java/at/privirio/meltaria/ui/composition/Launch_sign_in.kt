/*
 * Opens the browser at the sign-in or registration URL and passes both actions down to descendant
 * composables through LocalSignInController. Outside any provider, that local falls back to a
 * controller whose callbacks do nothing.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import at.privirio.meltaria.ui.hooks.rememberLaunchBrowser

val LocalSignInController = compositionLocalOf { SignInController() }

@Composable
fun SignInLocalProvider(
    signInUrl: String,
    registerUrl: String,
    content: @Composable () -> Unit
) {
    val launchBrowser = rememberLaunchBrowser()
    val signInHandlerUrl = signInUrl
    val registerHandlerUrl = registerUrl
    // Keying remember on the URL and the launcher keeps the same lambda across recompositions
    // until either one changes.
    val onSignIn: () -> Unit = remember(signInHandlerUrl, launchBrowser) {
        {
            launchBrowser(signInHandlerUrl)
        }
    }
    val onRegister : () -> Unit = remember(registerHandlerUrl, launchBrowser) {
        {
            launchBrowser(registerHandlerUrl)
        }
    }

    CompositionLocalProvider(
        LocalSignInController provides SignInController(onSignIn, onRegister),
        content = content
    )
}
