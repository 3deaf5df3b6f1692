/*
 * Selects which corners AdvertisementLabel rounds and which default padding it uses.
 */
package at.privirio.meltaria.ui.components

enum class AdvertisementLabelPosition {
    Top,
    Bottom,
}
