/*
 * Describes one outline button preview variant: an optional drawable icon and a size.
 */
package at.privirio.meltaria.ui.components

import androidx.annotation.DrawableRes

data class OutlineButtonPreviewState(
    @field:DrawableRes val icon: Int? = null,
    val size: OutlineButtonSize = OutlineButtonSize.NORMAL,
)
