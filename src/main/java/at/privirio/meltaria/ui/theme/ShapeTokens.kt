package at.privirio.meltaria.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * roundedMd rounds corners by 6.dp at any size. roundedFull uses 50 percent, the same value as
 * circleCornerShape.
 */
data class ShapeTokens(
    val roundedMd: RoundedCornerShape = RoundedCornerShape(6.dp),
    val roundedFull: RoundedCornerShape = RoundedCornerShape(50)
)
