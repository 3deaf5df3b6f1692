/*
 * Draws a Material3 divider whose color comes from the MeltaRia theme's divider palette, chosen by
 * the given line type.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun DividerLine(modifier : Modifier = Modifier, type: LineType = LineType.Neutral) {
    // With no type argument, the neutral divider color is used.
    val color = when(type) {
        LineType.Neutral -> MeltaRiaTheme.colors.divider.neutral
        LineType.Primary -> MeltaRiaTheme.colors.divider.primary
    }
    Divider(modifier = modifier, color = color)
}
