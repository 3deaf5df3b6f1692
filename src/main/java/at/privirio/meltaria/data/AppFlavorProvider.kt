/*
 * Resolves the app's effective API region, visual variant and URL set from the secret settings,
 * falling back to the injected build flavors, and publishes the result as flows. Nothing emits
 * until init has been called with a scope and the settings store has produced a value. Each
 * settings emission is mapped to one Current and written to a single shared state.
 */
package at.privirio.meltaria.data

import android.util.Log
import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.domain.model.AppFlavorVariant
import at.privirio.meltaria.domain.model.MeltaRiaUrls
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class AppFlavorProvider @Inject constructor(
    private val secretSettingsStore: SecretSettingsStore,
    private val apiFlavor: AppFlavorApi,
    private val variantFlavor: AppFlavorVariant,
) {
    /**
     * Groups the three resolved values so collectors always see a consistent combination.
     */
    data class Current(
        val api: AppFlavorApi,
        val variant: AppFlavorVariant,
        val urls: MeltaRiaUrls,
    )

    /**
     * Stays null until init's first settings emission, and current filters that null out, so
     * subscribers simply wait instead of receiving a placeholder.
     */
    private val _current = MutableStateFlow<Current?>(null)
    val current: Flow<Current> = _current.asStateFlow().filterNotNull()
    val api: Flow<AppFlavorApi> = current.map { it.api }
    val variant: Flow<AppFlavorVariant> = current.map { it.variant }
    val urls: Flow<MeltaRiaUrls> = current.map { it.urls }

    /**
     * Each call launches its own collector that writes the same state, so it is meant to run once,
     * typically from an app-wide scope.
     */
    fun init(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            secretSettingsStore.state.map { settings ->
                val variant =
                    if (settings.features.contains(SecretSettings.Feature.WeightLossTheme)) AppFlavorVariant.WeightLoss else variantFlavor

                // DEFAULT keeps the injected build API, while DE or US overrides it.
                val api = when (settings.contentRegion) {
                    SecretSettings.ContentRegion.DEFAULT -> apiFlavor
                    SecretSettings.ContentRegion.DE -> AppFlavorApi.DE
                    SecretSettings.ContentRegion.US -> AppFlavorApi.US
                }

                val urls = when (settings.staging) {
                    SecretSettings.Staging.LIVE -> {
                        when {
                            // The WeightLoss theme outranks the region, so a US region with that
                            // feature in LIVE yields WeightLoss URLs rather than US ones.
                            variant == AppFlavorVariant.WeightLoss -> MeltaRiaUrls.MeltaRiaUrlsWeightLoss()
                            api == AppFlavorApi.US -> MeltaRiaUrls.MeltaRiaUrlsUS()
                            else -> MeltaRiaUrls.MeltaRiaUrlsDE()
                        }
                    }

                    // Uses the same precedence but passes a playground host, and WeightLoss shares
                    // the DE playground host.
                    SecretSettings.Staging.PLAYGROUND -> {
                        when {
                            variant == AppFlavorVariant.WeightLoss ->
                                MeltaRiaUrls.MeltaRiaUrlsWeightLoss("https://playground-de.example")

                            api == AppFlavorApi.US ->
                                MeltaRiaUrls.MeltaRiaUrlsUS("https://playground-us.example")

                            else ->
                                MeltaRiaUrls.MeltaRiaUrlsDE("https://playground-de.example")
                        }
                    }
                }

                Current(
                    api = api,
                    variant = variant,
                    urls = urls,
                )
            }.collectLatest { current ->
                Log.d(
                    "AppFlavorProvider",
                    "Flavor API: ${current.api} Variant: ${current.variant} SignInUrl: ${current.urls.signIn}"
                )

                // StateFlow skips a value equal to the stored one, so a settings change that
                // resolves to the same Current does not re-emit.
                _current.value = current
            }
        }
    }
}
