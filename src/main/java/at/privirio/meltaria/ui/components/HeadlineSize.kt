/*
 * Six headline size levels, H1 to H6, with ordinals 0 to 5.
 */
package at.privirio.meltaria.ui.components

enum class HeadlineSize {
    H1,
    H2,
    H3,
    H4,
    H5,
    H6
}
