/*
 * Bundles the flags and optional drawable icon for one button preview.
 */
package at.privirio.meltaria.ui.components

import androidx.annotation.DrawableRes

data class PrimaryButtonPreviewState(
    val isActive: Boolean = false,
    val enabled: Boolean = true,
    @DrawableRes val icon: Int? = null,
)
