/*
 * Fixes the default semantic color set as the colors used by previews.
 */
package at.privirio.meltaria.ui.previews

import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.SemanticColors

val previewThemeColor: SemanticColors = MeltaRiaColors.default
