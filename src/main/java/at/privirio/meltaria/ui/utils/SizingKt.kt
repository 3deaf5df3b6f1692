/*
 * Computes the width of each of count equal elements across the screen, after taking off the
 * padding and count + 1 gaps in dp.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberElementWidth(count: Float, gap: Float, padding: Dp = 0.dp): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // For example, a 360dp screen with count 2, gap 8 and padding 0 gives (360 - 24) / 2 = 168dp.
    return (screenWidth - padding - (gap * (1 + count)).dp) / count
}
