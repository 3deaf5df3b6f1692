package at.privirio.meltaria.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

val defaultSemanticColors = SemanticColors()
/**
 * Static locals: providing a new value recomposes the whole subtree below instead of tracking
 * individual readers. Each default applies to UI composed outside MeltaRiaTheme.
 */
val LocalSemanticColors = staticCompositionLocalOf { defaultSemanticColors }
val defaultTextStyleTokens = TextStyleTokens()
val LocalTextStyleTokens = staticCompositionLocalOf { defaultTextStyleTokens }
val defaultElevationTokens = ElevationTokens()
val LocalElevation = staticCompositionLocalOf { defaultElevationTokens }
val defaultShapeTokens = ShapeTokens()
val LocalShapeTokens = staticCompositionLocalOf { defaultShapeTokens }

/**
 * MeltaRiaTheme wraps the app with semantic color and typography tokens, mapping them into MaterialTheme.
 *
 * Usage:
 *     MeltaRiaTheme {
 *         // Your Compose UI
 *     }
 */
@Composable
fun MeltaRiaTheme(
    colors: SemanticColors = MeltaRiaColors.default,
    content: @Composable () -> Unit
) {
    // Only the colors vary per call; text styles, elevation and shapes are always the defaults.
    CompositionLocalProvider(
        LocalSemanticColors provides colors,
        LocalTextStyleTokens provides defaultTextStyleTokens,
        LocalElevation provides defaultElevationTokens,
        LocalShapeTokens provides defaultShapeTokens
    ) {
        val primary = colors.button.primaryDefaultFill
        val secondary = colors.button.secondaryDefaultFill
        val outline = colors.divider.neutral

        // Roles not passed keep the Material3 light baseline values, so the Material scheme is
        // always light.
        val materialColorScheme = lightColorScheme(
            primary = primary,
            secondary = secondary,
            onBackground = colorBlack,
            onSurface = colorBlack,
            outlineVariant = outline
        )

        val materialTypography = getMaterialTypographyMapping(MeltaRiaTheme.typography)
        val materialShapes = getShapesMapping(MeltaRiaTheme.shape)

        MaterialTheme(
            colorScheme = materialColorScheme,
            typography = materialTypography,
            shapes = materialShapes,
            content = content
        )
    }
}
