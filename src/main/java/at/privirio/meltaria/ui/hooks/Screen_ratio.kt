/*
 * Returns the screen's height-to-width ratio in dp, recomputed only when either dimension changes;
 * height 800 and width 400 give 2.0.
 */
package at.privirio.meltaria.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun rememberScreenRatio(): Double {
    val config = LocalConfiguration.current

    val width = config.screenWidthDp
    val height = config.screenHeightDp

    return remember(width, height) {
        height / width.toDouble()
    }
}
