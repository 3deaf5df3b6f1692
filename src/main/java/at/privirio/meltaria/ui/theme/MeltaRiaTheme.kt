/*
 * Gives composables one entry point to the current theme values. Each getter reads its
 * CompositionLocal at the call site, so it returns the value from the nearest provider above it.
 */
package at.privirio.meltaria.ui.theme

import androidx.compose.runtime.Composable

object MeltaRiaTheme {
    val colors: SemanticColors
        @Composable
        get() = LocalSemanticColors.current

    val typography: TextStyleTokens
        @Composable
        get() = LocalTextStyleTokens.current

    val elevation: ElevationTokens
        @Composable
        get() = LocalElevation.current

    val shape: ShapeTokens
        @Composable
        get() = LocalShapeTokens.current
}
