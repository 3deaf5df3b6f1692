package at.privirio.meltaria.data

import android.util.Log
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.AppFlavorApi
import de.meltaria.network.interfaces.MeltaRiaApiInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the API client for the current API flavor (DE/US) and staging target (LIVE/PLAYGROUND).
 * The base URLs come from the string resources; the system property [BASE_URL_PROPERTY] replaces
 * them when it is set.
 */
@Singleton
class ApiProvider @Inject constructor(
    private val secretSettingsStore: SecretSettingsStore,
    private val apiFlavor: AppFlavorProvider,
) {
    private val _state = MutableStateFlow<MeltaRiaApiInterface?>(null)

    /**
     * Emits a new client whenever the API flavor or the staging target changes. Collectors wait
     * until init has built the first one.
     */
    val state: Flow<MeltaRiaApiInterface> = _state.asStateFlow().filterNotNull()

    /**
     * Call once with a scope that lives as long as the app.
     */
    fun init(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            combine(secretSettingsStore.state, apiFlavor.api) { settings, api ->
                settings.staging to api
            }.distinctUntilChanged().collectLatest { (staging, api) ->
                val baseUrl = getBaseUrl(staging, api)
                Log.d("ApiProvider", "API $api $staging: $baseUrl")

                _state.value = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(MeltaRiaApiInterface::class.java)
            }
        }
    }

    /**
     * The current client. Before init has built the first one, this suspends until it is there.
     */
    suspend fun get(): MeltaRiaApiInterface = state.first()

    private fun getBaseUrl(staging: SecretSettings.Staging, api: AppFlavorApi): String {
        System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { return it }

        val resource = when (staging) {
            SecretSettings.Staging.LIVE -> when (api) {
                AppFlavorApi.DE -> R.string.api_base_url_de
                AppFlavorApi.US -> R.string.api_base_url_us
            }

            SecretSettings.Staging.PLAYGROUND -> when (api) {
                AppFlavorApi.DE -> R.string.api_base_url_playground_de
                AppFlavorApi.US -> R.string.api_base_url_playground_us
            }
        }

        return secretSettingsStore.context.getString(resource)
    }

    companion object {
        const val BASE_URL_PROPERTY = "meltaria.api.baseUrl"
    }
}
