/*
 * Builds Material 3 Shapes from ShapeTokens, putting the same medium rounded shape in every size
 * slot.
 */
package at.privirio.meltaria.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

/**
 * 50 percent of the shorter side rounds a square into a circle and a rectangle into a pill.
 */
val circleCornerShape = RoundedCornerShape(50)

fun getShapesMapping(tokens: ShapeTokens): Shapes {
    // The casts succeed because roundedMd is declared as RoundedCornerShape, which extends
    // CornerBasedShape.
    return Shapes(
        extraSmall = tokens.roundedMd as CornerBasedShape,
        small = tokens.roundedMd as CornerBasedShape,
        medium = tokens.roundedMd as CornerBasedShape,
        large = tokens.roundedMd as CornerBasedShape,
        extraLarge = tokens.roundedMd as CornerBasedShape
    )
}
