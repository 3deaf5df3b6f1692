/*
 * Maps the app's text-style tokens onto the Material3 typography roles, so Material components
 * pick up the token styles when the theme supplies this mapping.
 */
package at.privirio.meltaria.ui.theme

import androidx.compose.material3.Typography

/**
 * Converts a TextStyleTokens set into a Material3 Typography set.
 */
fun getMaterialTypographyMapping(tokens: TextStyleTokens): Typography {
    // Parameters left out, such as bodySmall, keep Material3's default styles. All three label
    // roles share tokens.xs.regular, and the title roles use the uppercase variants.
    return Typography(
        // Material3 display/headline/title/body/label sets
        displayLarge = tokens.xxxl.regular,
        displayMedium = tokens.xxl.medium,
        displaySmall = tokens.xl.medium,
        headlineLarge = tokens.lg.medium,
        headlineMedium = tokens.md.medium,
        headlineSmall = tokens.sm.medium,
        titleLarge = tokens.md.mediumUppercase,
        titleMedium = tokens.xs.mediumUppercase,
        titleSmall = tokens.xxs.mediumUppercase,
        bodyLarge = tokens.md.regular,
        bodyMedium = tokens.sm.regular,
        labelLarge = tokens.xs.regular,
        labelMedium = tokens.xs.regular,
        labelSmall = tokens.xs.regular
    )
}
