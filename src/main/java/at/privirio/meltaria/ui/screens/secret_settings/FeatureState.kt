/*
 * Pairs a StringResource label with a SecretSettings.Feature, grouping both into one value.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.ui.utils.StringResource

data class FeatureState(
    val label: StringResource,
    val feature: SecretSettings.Feature,
)
