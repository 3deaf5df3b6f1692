/*
 * Supplies the app's semantic color palette as observable state. When the WeightLossTheme feature
 * is active, it forces the weight-loss colors. Otherwise the injected flavor variant chooses them.
 * The state starts with the flavor's colors, so the UI has a palette before the feature flow
 * emits.
 */
package at.privirio.meltaria.ui.container.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.domain.model.AppFlavorVariant
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.SemanticColors
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class ThemeViewModel @Inject constructor(
    appFlavorVariant: AppFlavorVariant,
    featuresUseCase: FeaturesUseCase,
) : ViewModel() {
    /**
     * It is assigned in init because it needs both constructor parameters and the feature flow.
     */
    val semanticColors: StateFlow<SemanticColors>

    private fun getColorsByVariant(variant: AppFlavorVariant): SemanticColors {
        // The when has no else branch, so it must cover every variant. Adding a variant will not
        // compile until it gets a branch here.
        return when (variant) {
            AppFlavorVariant.Default -> MeltaRiaColors.default
            AppFlavorVariant.WeightLoss -> MeltaRiaColors.weightLoss
        }
    }

    init {
        val weightLossTheme = featuresUseCase.isActive(SecretSettings.Feature.WeightLossTheme)

        // In the Default flavor, feature off gives default colors. Feature on in any flavor gives
        // weightLoss. Because the initial value is the feature-off result, a Default build with
        // the feature on shows default colors until the first emission.
        semanticColors = weightLossTheme
            .map { isActive ->
                if (isActive) {
                    MeltaRiaColors.weightLoss
                } else {
                    // if feature flag is not enabled use build variant color
                    getColorsByVariant(appFlavorVariant)
                }
            }.stateInDefault(
                scope = viewModelScope,

                initialValue = getColorsByVariant(appFlavorVariant),
            )
    }
}
