/*
 * Renders SecretSettingsScreen on local remembered state for staging, premium, region and
 * features; each callback writes back into that state, which recomposes the screen with the new
 * selection. The integer selections start at zero and the feature list starts empty.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import at.privirio.meltaria.data.SecretSettings

val lambda1: @Composable () -> Unit = {
    val selectedStaging = remember { mutableIntStateOf(0) }
    val selectedPremium = remember { mutableIntStateOf(0) }
    val selectedRegion = remember { mutableIntStateOf(0) }
    val selectedFeatures = remember { mutableStateOf<List<SecretSettings.Feature>>(emptyList()) }

    SecretSettingsScreen(
        appName = "The Name",
        selectedStaging = selectedStaging.intValue,
        onChangeStaging = {
            selectedStaging.intValue = it
        },
        selectedPremium = selectedPremium.intValue,
        onChangePremium = {
            selectedPremium.intValue = it
        },
        selectedContentRegion = selectedRegion.intValue,
        onChangeContentRegion = {
            selectedRegion.intValue = it
        },
        selectedFeatures = selectedFeatures.value,
        onChangeFeature = { feature ->
            if (selectedFeatures.value.contains(feature)) {
                // filter returns a new list, so assigning it triggers recomposition, and every
                // copy of the feature is removed.
                selectedFeatures.value = selectedFeatures.value.filter { it != feature }
            } else {
                // Prepends, so the most recently enabled feature comes first in the list.
                selectedFeatures.value = listOf(feature) + selectedFeatures.value
            }
        },
    )
}
