package at.privirio.meltaria.ui.screens.secret_settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Each flow is collected only while the lifecycle is at least STARTED. Reading .value ties this
 * composable to every flow, so any change re-renders the whole screen.
 */
@Composable
fun SecretSettingsScreenContainer(
    viewModel: SecretSettingsViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    SecretSettingsScreen(
        appName = viewModel.appName,
        db = viewModel.selectedStaging.collectAsStateWithLifecycle().value,
        setDb = viewModel::setStaging,
        premium = viewModel.selectedPremium.collectAsStateWithLifecycle().value,
        setPremium = viewModel::setPremium,
        selectedContentRegion = viewModel.selectedContentRegion.collectAsStateWithLifecycle().value,
        setContentRegion = viewModel::setRegion,
        features = viewModel.selectedFeatures.collectAsStateWithLifecycle().value,
        toggleFeature = viewModel::onChangeFeature,
        onClose = onClose
    )
}
