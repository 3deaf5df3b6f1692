/*
 * Backs a hidden settings screen where the user overrides the staging environment, the premium
 * status, the content region and feature toggles. Each override comes from a use case's flow. It
 * is turned into the index of the matching entry in the companion option lists and held as a
 * StateFlow in viewModelScope. Each setter maps an index back to a value and writes it through its
 * use case in a launched coroutine. The read mappings, the setter mappings and the order of the
 * option lists must stay in step.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.R
import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.domain.model.AppFlavorVariant
import at.privirio.meltaria.domain.usecase.secret_settings.ContentRegionOverwriteUseCase
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase
import at.privirio.meltaria.domain.usecase.secret_settings.PremiumOverwriteUseCase
import at.privirio.meltaria.domain.usecase.secret_settings.StagingOverwriteUseCase
import at.privirio.meltaria.ui.navigation.Destinations
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.stateInDefault
import at.privirio.meltaria.ui.utils.toStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SecretSettingsViewModel @Inject constructor(
    private val stagingOverwriteUseCase: StagingOverwriteUseCase,
    private val premiumOverwriteUseCase: PremiumOverwriteUseCase,
    private val contentRegionOverwriteUseCase: ContentRegionOverwriteUseCase,
    private val featuresUseCase: FeaturesUseCase,
    private val flavorVariant: AppFlavorVariant,
    private val flavorApi: AppFlavorApi,
) : ViewModel() {

    /**
     * The API flavor prefix is appended first and the variant suffix after it. For example, US
     * with Default yields "US ", and US with WeightLoss appends " - Weightloss" after that
     * trailing space.
     */
    val appName = buildString {
        when (flavorApi) {
            AppFlavorApi.US -> append("US ")
            AppFlavorApi.DE -> append("DE ")
        }
        when (flavorVariant) {
            AppFlavorVariant.Default -> {}
            AppFlavorVariant.WeightLoss -> append(" - Weightloss")
        }
    }

    /**
     * Holds an empty list until the use case's flow first emits.
     */
    val selectedFeatures: StateFlow<List<SecretSettings.Feature>> = featuresUseCase.value
        .stateInDefault(viewModelScope, emptyList())

    // Values are mapped to their index in the matching options list
    val selectedStaging: StateFlow<Int> = stagingOverwriteUseCase.value
        .map {
            // LIVE maps to 0 and PLAYGROUND to 1, matching the order of stagingOptions.
            when (it) {
                SecretSettings.Staging.LIVE -> 0
                SecretSettings.Staging.PLAYGROUND -> 1
            }
        }
        .stateInDefault(viewModelScope, 0)

    /**
     * False maps to 0, the default label, and true maps to 1, the premium label in premiumOptions.
     */
    val selectedPremium: StateFlow<Int> = premiumOverwriteUseCase.value
        .map { if (it) 1 else 0 }
        .stateInDefault(viewModelScope, 0)

    val selectedContentRegion: StateFlow<Int> = contentRegionOverwriteUseCase.value
        .map {
            // DEFAULT maps to 0, DE to 1 and US to 2, matching the order of contentRegionOptions.
            when (it) {
                SecretSettings.ContentRegion.DEFAULT -> 0
                SecretSettings.ContentRegion.DE -> 1
                SecretSettings.ContentRegion.US -> 2
            }
        }
        .stateInDefault(viewModelScope, 0)

    fun onChangeFeature(feature: SecretSettings.Feature) {
        viewModelScope.launch {
            // Toggles the feature based on the last cached value of selectedFeatures. If the
            // feature is absent it is enabled with true, otherwise it is disabled with false, so a
            // tap before the flow emits counts as enabling.
            featuresUseCase.set(feature, feature !in selectedFeatures.value)
        }
    }

    fun setStaging(index: Int) {
        viewModelScope.launch {
            stagingOverwriteUseCase.setOverwrite(
                when (index) {
                    // Every index other than 1, including out-of-range ones, falls back to LIVE.
                    1 -> SecretSettings.Staging.PLAYGROUND
                    else -> SecretSettings.Staging.LIVE
                },
            )
        }
    }

    fun setPremium(index: Int) {
        viewModelScope.launch {
            // Only index 1 writes true. Index 0 or any other value writes false.
            premiumOverwriteUseCase.setOverwrite(index == 1)
        }
    }

    fun setRegion(index: Int) {
        viewModelScope.launch {
            contentRegionOverwriteUseCase.setOverwrite(
                when (index) {
                    // Index 1 selects DE and 2 selects US. Any other index falls back to DEFAULT.
                    1 -> SecretSettings.ContentRegion.DE
                    2 -> SecretSettings.ContentRegion.US
                    else -> SecretSettings.ContentRegion.DEFAULT
                },
            )
        }
    }

    /**
     * Each list position is the index used by the matching selected flow and setter above, so
     * reordering an entry means changing both mappings.
     */
    companion object {
        val stagingOptions = listOf(
            StringResource.Id(R.string.secret_settings_staging_live),
            StringResource.Id(R.string.secret_settings_staging_playground),
        )

        val premiumOptions = listOf(
            StringResource.Id(R.string.secret_settings_premium_overwrite_default),
            StringResource.Id(R.string.secret_settings_premium_overwrite_premium),
        )

        val contentRegionOptions = listOf(
            StringResource.Id(R.string.secret_settings_content_region_default),
            StringResource.Id(R.string.secret_settings_content_region_german),
            StringResource.Id(R.string.secret_settings_content_region_us),
        )

        /**
         * Pairs a display label with the feature it toggles.
         */
        val featureOptions = listOf(
            FeatureState(StringResource.Text("Abnehm-App"), SecretSettings.Feature.WeightLossTheme),
        )

        /**
         * Each quick link holds a label and a Uri parsed from a Recipes deep link built from a
         * fixed id string.
         */
        val quickLinks = listOf(
            QuickLinkState(
                label = "Partnerprodukt öffnen".toStringResource(),
                uri = Uri.parse(Destinations.Recipes.toDeepLink("670867")),
            ),
            QuickLinkState(
                label = "Manuka-Hafter-Bowl".toStringResource(),
                uri = Uri.parse(Destinations.Recipes.toDeepLink("669649")),
            ),
        )
    }
}
