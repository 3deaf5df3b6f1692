/*
 * The two app flavor variants, Default and WeightLoss.
 */
package at.privirio.meltaria.domain.model

enum class AppFlavorVariant {
    Default,
    WeightLoss
}
