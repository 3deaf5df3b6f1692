/*
 * Named body text sizes, given as three fixed options.
 */
package at.privirio.meltaria.ui.components

enum class BodyTextSize {
    Body1,
    Body2,
    XXS,
}
