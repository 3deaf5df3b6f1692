/*
 * Reads the system bar insets in pixels for the current screen density and passes the top and
 * bottom values to a caller-supplied callback from a coroutine effect.
 */
package at.privirio.meltaria.ui.hooks

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity

@Composable
fun UseSystemBars(onChange: (top: Int, bottom: Int) -> Unit) {
    val systemBarsTop = WindowInsets.systemBars.getTop(LocalDensity.current)
    val systemBarsBottom = WindowInsets.systemBars.getBottom(LocalDensity.current)

    // Report the system bar insets whenever the top inset changes
    LaunchedEffect(systemBarsTop) {
      // The bottom value is only read when the top inset changes, so a change to the bottom inset
      // alone is not reported until the top changes too.
      onChange(systemBarsTop, systemBarsBottom)
    }
}
