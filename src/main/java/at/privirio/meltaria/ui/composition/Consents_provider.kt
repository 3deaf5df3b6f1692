/*
 * Makes a UserStore.Consents value readable anywhere below ConsentsLocalProvider through
 * LocalConsentsProvider. Readers with no enclosing provider fall back to a default-constructed
 * Consents.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

import at.privirio.meltaria.data.UserStore

// Provides the stored consents to the composition
val LocalConsentsProvider = compositionLocalOf { UserStore.Consents() }

@Composable
fun ConsentsLocalProvider(consents: UserStore.Consents, content: @Composable () -> Unit) {
    // Providing a value that is not equal to the previous one recomposes only the composables in
    // content that read LocalConsentsProvider.
    CompositionLocalProvider(LocalConsentsProvider provides consents, content = content)
}
