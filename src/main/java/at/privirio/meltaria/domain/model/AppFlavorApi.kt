/*
 * The two API flavors, DE and US.
 */
package at.privirio.meltaria.domain.model

enum class AppFlavorApi {
    DE,
    US
}
