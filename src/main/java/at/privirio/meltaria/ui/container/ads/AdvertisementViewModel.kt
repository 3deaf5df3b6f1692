/*
 * Builds the ad unit path for a given slot from the current app flavor API and exposes it as a
 * StateFlow in viewModelScope that starts empty. Each flavor emission recomputes the path through
 * mapLatest, and debug builds get a fixed test path instead.
 */
package at.privirio.meltaria.ui.container.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.extensions.isDebugMode
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest

class AdvertisementViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appFlavorProvider: AppFlavorProvider
) : ViewModel() {
    /**
     * Each call creates a separate StateFlow; the container remembers it per config.
     */
    fun getAdUnitId(config: AdvertisementConfig): StateFlow<String> =
        appFlavorProvider.api.mapLatest { api ->
            Log.d(TAG, "Load AdsUnitId $config")
            // Debug mode ignores both flavor and config.
            if (context.isDebugMode()) {
                "/6499/example/banner"
            } else {
                // Exhaustive over the two flavors, and the prefix goes right after the network
                // path, so US with HomeSticky yields "/70719171/USA_A_Index_Sticky".
                val apiString = when (api) {
                    AppFlavorApi.DE -> "EAT_"
                    AppFlavorApi.US -> "USA_"
                }

                // In-content slots append their position, so SearchInContent at position 3 ends in
                // "InContent-3".
                when (config) {
                    AdvertisementConfig.HomeSticky -> {
                        "/70719171/${apiString}A_Index_Sticky"
                    }

                    is AdvertisementConfig.SearchSticky -> {
                        "/70719171/${apiString}A_Suche_Sticky"
                    }

                    is AdvertisementConfig.RecipeSticky -> {
                        "/70719171/${apiString}A_Rezepte_Sticky"
                    }

                    is AdvertisementConfig.SearchInContent -> {
                        "/70719171/${apiString}A_Suche_InContent-${config.position}"
                    }

                    is AdvertisementConfig.RecipeInContent -> {
                        "/70719171/${apiString}A_Rezepte_InContent-${config.position}"
                    }
                }
            }
        }.stateInDefault(
            scope = viewModelScope,
            initialValue = ""
        )

    private companion object {
        const val TAG = "AdvertisementViewModel"
    }
}
