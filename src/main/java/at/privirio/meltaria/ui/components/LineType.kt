/*
 * Declares two line styles as an enum: Neutral and Primary.
 */
package at.privirio.meltaria.ui.components

enum class LineType {
    Neutral,
    Primary,
}
