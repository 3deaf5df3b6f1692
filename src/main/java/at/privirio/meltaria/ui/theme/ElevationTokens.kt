/*
 * Bundles two elevation sizes, sm at 7.dp and lg at 18.dp.
 */
package at.privirio.meltaria.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ElevationTokens(
    val sm: Dp = 7.dp,
    val lg: Dp = 18.dp
)
