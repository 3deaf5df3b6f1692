/*
 * Gives composables a remembered callback that opens a URL in a browser through launchBrowser,
 * passing along the current context and consents.
 */
package at.privirio.meltaria.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.utils.launchBrowser

@Composable
fun rememberLaunchBrowser(): ((String) -> Unit) {
    val context = LocalContext.current
    val consents = LocalConsentsProvider.current
    // Keyed on both, so a new lambda is built only when the context or consents change.
    return remember(context, consents) {
        { url: String ->
            context.launchBrowser(url, consents)
        }
    }
}
