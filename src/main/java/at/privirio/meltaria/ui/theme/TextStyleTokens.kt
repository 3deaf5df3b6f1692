/*
 * Defines a ladder of ten text sizes, each a copy of baseTextStyle with its own font size and line
 * height. Each size is wrapped in Variants, which derives medium, letter-spaced medium and
 * semibold styles from the regular style on construction, so callers pick a size and then a
 * weight.
 */
package at.privirio.meltaria.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Inter at normal weight; every token below copies it.
 */
val baseTextStyle = TextStyle(
    fontFamily = Inter,
    fontWeight = FontWeight.Normal,
)

/**
 * Defaults run from 10.sp over 14.sp up to 38.sp over 48.sp; line height exceeds font size by 4 to
 * 10 sp, for example md is 16.sp over 24.sp.
 */
data class TextStyleTokens(
    val xxs: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 10.sp,
            lineHeight = 14.sp,
        ),
    ),
    val xs: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 12.sp,
            lineHeight = 18.sp,
        ),
    ),
    val sm: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 14.sp,
            lineHeight = 22.sp,
        ),
    ),
    val md: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
    ),
    val lg: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 18.sp,
            lineHeight = 28.sp,
        ),
    ),
    val xl: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 20.sp,
            lineHeight = 30.sp,
        ),
    ),
    val xxl: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 24.sp,
            lineHeight = 34.sp,
        ),
    ),
    val xxxl: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 26.sp,
            lineHeight = 36.sp,
        ),
    ),
    val xxxxl: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 32.sp,
            lineHeight = 42.sp,
        ),
    ),
    val xxxxxl: Variants = Variants(
        regular = baseTextStyle.copy(
            fontSize = 38.sp,
            lineHeight = 48.sp,
        ),
    ),
) {
    data class Variants(
        val regular: TextStyle,
    ) {
        /**
         * These are body properties, so equals and copy ignore them and always recompute them from
         * regular.
         */
        val medium: TextStyle = regular.copy(fontWeight = FontWeight.Medium)
        /**
         * Built from medium, so it keeps Medium weight and regular's size, adding 1.sp letter
         * spacing.
         */
        val mediumUppercase: TextStyle = medium.copy(letterSpacing = 1.sp)
        val semiBold: TextStyle = regular.copy(fontWeight = FontWeight.SemiBold)
    }
}
