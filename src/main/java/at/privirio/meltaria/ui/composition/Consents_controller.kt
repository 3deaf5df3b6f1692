/*
 * Exposes a ConsentsController to composables through a composition local, so a subtree reads
 * whichever controller the nearest enclosing ConsentsControllerLocalProvider supplies.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Readers with no enclosing provider fall back to a ConsentsController built by its no-argument
 * constructor.
 */
val LocalConsentsController = compositionLocalOf { ConsentsController() }

@Composable
fun ConsentsControllerLocalProvider(controller: ConsentsController, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalConsentsController provides controller, content = content)
}
