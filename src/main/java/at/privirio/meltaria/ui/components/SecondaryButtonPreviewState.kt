/*
 * Preview input holding an optional icon resource id, null by default.
 */
package at.privirio.meltaria.ui.components

internal data class SecondaryButtonPreviewState(val icon: Int? = null)
