package at.privirio.meltaria.ui.components.fancystack

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * - scaling: By how much should the previous element be scaled? (default: 0.15f -> 0.85f)
 * - numberOfPreviewItems: How many elements to show in total?
 */
data class FancyStackConfiguration(
    val offset: Dp = 8.dp,
    val scaling: Float = 0.15f,
    val numberOfPreviewItems: Int = 2,
    val threshold: Float = 0.15f,
)
