/*
 * Passes a readiness flag down the composition; readers outside CMPReadyLocalProvider get false.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Simple LocalComposition
 *
 * Defaults to false.
 * */
val LocalCMPReadyProvider = compositionLocalOf<Boolean> { false }

/**
 * @Composable Provides CMPReadyLocalProvider
 * */
@Composable
fun CMPReadyLocalProvider(
  isReady: Boolean,
  content: @Composable () -> Unit,
) {
  // Since this is compositionLocalOf, a change of isReady recomposes only the places that read the
  // flag.
  CompositionLocalProvider(LocalCMPReadyProvider provides isReady, content = content)
}
