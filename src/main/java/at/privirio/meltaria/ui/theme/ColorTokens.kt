/*
 * Declares the app's colour palette as top-level Compose Color constants, each a 0xAARRGGBB
 * literal with alpha FF, so every token is fully opaque. Tokens are grouped into base,
 * alternative, primary, neutral, pastel, feedback and decorative sets. In the numbered scales a
 * higher suffix gives a darker shade, e.g. colorGray900 is 0x262626 and colorGray100 is 0xF4F4F4.
 * The dangerRed extension lets code holding a ColorScheme reach the danger tone.
 */
package at.privirio.meltaria.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Base palette
val red = Color(0xFFC9463B)
val white = Color(0xFFFFFFFF)

// Alternative Colors
val AlternativeRed = Color(0xFFEF2B0F)
val AlternativeOrange = Color(0xFFF87C20)
val AlternativeYellow = Color(0xFFFFCE00)

// Primary colors
val colorBasilGreen700 = Color(0xFF055007)
val colorBasilGreen600 = Color(0xFF005D01)
val colorBasilGreen500 = Color(0xFF006F01)
val colorBasilGreen400 = Color(0xFF008701)
val colorBasilGreen300 = Color(0xFF93C994)
val colorBasilGreen200 = Color(0xFFDAEDDA)
val colorBasilGreen100 = Color(0xFFF0F6F0)

val colorLimeGreen700 = Color(0xFF638C24)
val colorLimeGreen600 = Color(0xFF81B032)
val colorLimeGreen500 = Color(0xFFA1CC53)
val colorLimeGreen400 = Color(0xFFB6DC71)
val colorLimeGreen300 = Color(0xFFD6EBAB)
val colorLimeGreen200 = Color(0xFFEAF5D2)
val colorLimeGreen100 = Color(0xFFF4FAEF)

val colorOrange800 = Color(0xFFE34C05)
val colorOrange700 = Color(0xFFF66601)
val colorOrange600 = Color(0xFFF8870E)
/**
 * Defined as a reference, not a literal, so colorOrange500 always equals colorOrange600 and
 * follows any edit to it, leaving the scale with no distinct 500 shade.
 */
val colorOrange500 = colorOrange600
val colorOrange400 = Color(0xFFFFB833)
val colorOrange300 = Color(0xFFFFCF74)
val colorOrange200 = Color(0xFFFFE8BE)
val colorOrange100 = Color(0xFFFFF5E3)

val colorRed900 = Color(0xFF900C0C)
val colorRed800 = Color(0xFFAF0505)
val colorRed700 = Color(0xFFE60000)
val colorRed600 = Color(0xFFFC0606)
val colorRed500 = Color(0xFFFF2626)
val colorRed400 = Color(0xFFFF5959)
val colorRed300 = Color(0xFFFF9595)
val colorRed200 = Color(0xFFFFC1C1)
val colorRed100 = Color(0xFFFFDDDD)

// Neutral colors
val colorGray900 = Color(0xFF262626)
val colorGray800 = Color(0xFF3F3F3F)
val colorGray700 = Color(0xFF6B6B6B)
val colorGray600 = Color(0xFF979797)
val colorGray500 = Color(0xFFAFAFAF)
val colorGray400 = Color(0xFFC9C9C9)
val colorGray300 = Color(0xFFE2E2E2)
val colorGray200 = Color(0xFFECECEC)
val colorGray100 = Color(0xFFF4F4F4)
/**
 * colorWhite repeats white's value as a separate literal, so editing one does not update the
 * other.
 */
val colorWhite = Color(0xFFFFFFFF)
/**
 * Slightly lighter than pure black, since each RGB channel is 0x0C rather than 0x00.
 */
val colorBlack = Color(0xFF0C0C0C)

val colorApple200 = Color(0xFFC7E6A0)
val colorMatcha200 = Color(0xFFE2EFBA)
val colorLavender200 = Color(0xFFEAD9EF)
val colorBerry200 = Color(0xFFF6D6E6)
val colorLilac200 = Color(0xFFD5D9F3)
val colorPetrol200 = Color(0xFFC4E2DC)
val colorMint200 = Color(0xFFE1F8EB)
val colorAqua200 = Color(0xFFE8F6F5)
val colorApricot200 = Color(0xFFC4E2DC)
val colorSand200 = Color(0xFFFEF8E6)
val colorTaupe200 = Color(0xFFEBDED3)

/**
 * Holds the same value as AlternativeYellow but as a separate literal, so the two drift apart if
 * only one is edited.
 */
val colorYellow600 = Color(0xFFFFCE00)

// Feedback colors
val colorDanger50 = Color(0xFFFEF2F2)
val colorDanger100 = Color(0xFFFEE5E7)
val colorDanger500 = Color(0xFFEB3254)
val colorDanger700 = Color(0xFFB71941)

/**
 * The getter ignores the receiver scheme and returns colorDanger500 for any ColorScheme, so light
 * and dark schemes yield the same colour.
 */
val ColorScheme.dangerRed: Color
    get() = colorDanger500

// Decorative yellow-gold
val colorDecorativeYellow400 = Color(0xFFFFEF0A)
val colorDecorativeGold300 = Color(0xFFE6C05E)
val colorDecorativeGold400 = Color(0xFFDBA32A)

val colorGoldenLink = Color(0xFFC69338)

val colorWarning500 = Color(0xFFF3D742)
val colorSuccess500 = Color(0xFF34AC40)

val colorFocused = Color(0xFFA4EFFF)
