/*
 * Reports whether the software keyboard is showing, judged by a positive bottom IME inset. The
 * returned `State` follows the inset on each recomposition.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun rememberKeyboardVisibleAsState(): State<Boolean> {
    val ime = WindowInsets.ime
    val localDensity = LocalDensity.current
    return rememberUpdatedState(ime.getBottom(localDensity) > 0)
}
