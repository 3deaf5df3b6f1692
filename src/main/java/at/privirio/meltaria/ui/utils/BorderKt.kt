/*
 * Builds a modifier that draws a horizontal line along the bottom edge of a composable, behind its
 * content.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Modifier.bottomBorder(
    strokeWidth: Dp,
    color: Color
): Modifier {
    // The Dp-to-pixel conversion needs the current density, which is why this extension must be
    // called from a composable.
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    return this.then(
        Modifier.drawBehind {
            val width = size.width
            // A line is stroked centred on its path, so raising it by half the stroke keeps it
            // inside the bounds; a 4px stroke at height 100px sits at y=98.
            val height = size.height - strokeWidthPx / 2

            drawLine(
                color = color,
                start = Offset(x = 0f, y = height),
                end = Offset(x = width, y = height),
                strokeWidth = strokeWidthPx
            )
        }
    )
}
