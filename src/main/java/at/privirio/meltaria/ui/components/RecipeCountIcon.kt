/*
 * Draws a small numeric badge on a custom stacked-card outline. RecipeCountIcon puts a clipped,
 * shadowed 25dp box shaped by NumberBackgroundShape around the count text. That shape wraps
 * drawNumberBackgroundPath, which builds its outline in pixels from whatever size it is given, so
 * the same path serves for clipping, shadow and both previews.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white

/**
 * The count is shown as plain decimal text with no clamping, so any value appears as-is inside the
 * fixed 20dp text width.
 */
@Composable
fun RecipeCountIcon(
    count: Int,
    modifier: Modifier = Modifier,
    background: Color = white,
    color: Color = MeltaRiaTheme.colors.badge.counterText,
) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // The elevation is converted with the layer's density, and the shadow follows
                    // the shape set next.
                    shadowElevation = 8.dp.toPx()
                    shape = NumberBackgroundShape()
                    // Clipping makes the later background fill only the even-odd outline, so the
                    // gap between the front square and the back stripe stays transparent.
                    clip = true
                }
                .background(background)
                .shadow(elevation = 1.dp)
                .size(25.dp)
        ) {
            // The text is narrower than the box and padded at start and top because the shape's
            // front square sits toward the top-left and ends 12px short of the right and bottom
            // edges.
            Text(
                text = count.toString(),
                textAlign = TextAlign.Center,
                color = color,
                style = MeltaRiaTheme.typography.xs.semiBold,
                modifier = Modifier
                    .width(20.dp)
                    .padding(start = 2.dp, top = 3.dp),
            )
        }
    }
}

@Preview
@Composable
private fun NumberBackgroundShapePreview() {
    MeltaRiaTheme {
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(Color.Black, NumberBackgroundShape())
        )
    }

}

/**
 * Badge shape: the outline of drawNumberBackgroundPath at the size being drawn.
 */
class NumberBackgroundShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(drawNumberBackgroundPath(size))
}

// Badge outline built from three overlapping rounded rectangles, filled even-odd.
private fun drawNumberBackgroundPath(size: Size): Path {
    // Example at 40x40px: the front square spans 4..28 and is filled. The band 28..32 is covered
    // by two rectangles, so it is left empty. The stripe 32..36 on the right and bottom is covered
    // once and filled.
    val path = Path()
    path.addRoundRect(
        RoundRect(
            rect = Rect(Offset(8f, 8f), Offset(size.width - 4f, size.height - 4f)),
            topRight = CornerRadius(4f),
            bottomRight = CornerRadius(4f),
            bottomLeft = CornerRadius(4f),
        )
    )
    path.addRoundRect(
        RoundRect(
            rect = Rect(Offset(8f, 8f), Offset(size.width - 8f, size.height - 8f)),
            bottomRight = CornerRadius(4f),
        )
    )
    path.addRoundRect(
        RoundRect(
            Rect(Offset(4f, 4f), Offset(size.width - 12f, size.height - 12f)),
            CornerRadius(4f),
        )
    )
    // Without even-odd filling, the nested rectangles would merge into one solid area and the gap
    // would disappear.
    path.fillType = PathFillType.EvenOdd
    return path
}

@Preview
@Composable
private fun NumberBackgroundPathPreview() {
    MeltaRiaTheme {
        Canvas(modifier = Modifier.size(50.dp)) {
            drawPath(drawNumberBackgroundPath(size), Color.Black)
        }
    }

}
