/*
 * Picks which of two fixed circle and icon sizes Lock draws.
 */
package at.privirio.meltaria.ui.components

enum class LockSize {
    LARGE,
    SMALL,
}
