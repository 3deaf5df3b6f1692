/*
 * Connects SecretSettingsViewModel to the stateless SecretSettingsScreen. Its four state flows are
 * collected with lifecycle awareness and passed down as plain values, and each change callback is
 * a reference to a view-model method. appName is read as an ordinary property, and onClose is
 * handed through unchanged to the caller's handler.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun SecretSettingsScreenContainer(
    viewModel: SecretSettingsViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    SecretSettingsScreen(
        appName = viewModel.appName,
        selectedStaging = viewModel.selectedStaging.collectAsStateWithLifecycle().value,
        onChangeStaging = viewModel::setStaging,
        selectedPremium = viewModel.selectedPremium.collectAsStateWithLifecycle().value,
        onChangePremium = viewModel::setPremium,
        selectedContentRegion = viewModel.selectedContentRegion.collectAsStateWithLifecycle().value,
        onChangeContentRegion = viewModel::setRegion,
        selectedFeatures = viewModel.selectedFeatures.collectAsStateWithLifecycle().value,
        onChangeFeature = viewModel::onChangeFeature,
        onClose = onClose
    )
}
