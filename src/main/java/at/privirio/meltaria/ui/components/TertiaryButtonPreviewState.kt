/*
 * Holds the label, drawable resource and optional icon tint of one tertiary button preview
 * variant.
 */
package at.privirio.meltaria.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class TertiaryButtonPreviewState(
    val text: String,
    @DrawableRes val icon: Int,
    val iconColor: Color = Color.Unspecified
)
