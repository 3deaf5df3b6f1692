/*
 * Keeps hidden override settings in a Preferences DataStore and exposes them as one SecretSettings
 * flow. Each setter edits only its own key, and every change re-emits a full SecretSettings mapped
 * on the injected io dispatcher. Missing or unrecognised stored values fall back to LIVE, DEFAULT,
 * false or an empty feature list.
 */
package at.privirio.meltaria.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import at.privirio.meltaria.data.SecretSettings.ContentRegion
import at.privirio.meltaria.data.SecretSettings.Feature
import at.privirio.meltaria.data.SecretSettings.Staging
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class SecretSettingsStore @Inject constructor(
    @ApplicationContext internal val context: Context,
    dispatcher: DispatcherProvider,
) {
    private val Context.datastore: DataStore<Preferences> by preferencesDataStore(
        name = "secret-settings-store",
    )

    /**
     * Only features listed here are read back into state, so a stored flag for any other feature
     * is ignored.
     */
    private val features = listOf(SecretSettings.Feature.WeightLossTheme)
    private val stagingKey = stringPreferencesKey("staging")
    private val premiumKey = booleanPreferencesKey("premium_overwrite")
    private val contentRegionKey = stringPreferencesKey("content_region")

    val state: Flow<SecretSettings> = context.datastore.data
        .map { preferences ->
            SecretSettings(
                staging = preferences[stagingKey].let { value ->
                    when (value) {
                        // Compares against the same toString text that setStaging writes; a
                        // missing key (null) or any other string gives LIVE.
                        Staging.PLAYGROUND.toString() -> Staging.PLAYGROUND
                        else -> Staging.LIVE
                    }
                },
                isPremiumOverwriteActive = preferences[premiumKey] == true,
                contentRegion = preferences[contentRegionKey].let { value ->
                    when (value) {
                        // The text setContentRegion wrote for US maps back to US; null or unknown
                        // text becomes DEFAULT.
                        ContentRegion.DE.toString() -> ContentRegion.DE
                        ContentRegion.US.toString() -> ContentRegion.US
                        else -> ContentRegion.DEFAULT
                    }
                },
                features = features.filter { preferences[getFeatureKey(feature = it)] == true },
            )
        }.flowOn(dispatcher.io)

    /**
     * The key name is derived from feature.flag, so changing a flag value orphans the stored
     * setting.
     */
    private fun getFeatureKey(feature: SecretSettings.Feature) = booleanPreferencesKey(name = "feature_${feature.flag}_is_active")

    suspend fun setStaging(value: Staging) {
        setStringValue(key = stagingKey, value = value.toString())
    }

    suspend fun setPremiumOverwrite(active: Boolean) {
        // False is stored explicitly here, but state reads a missing key the same as false.
        context.datastore.edit { it[premiumKey] = active }
    }

    suspend fun setContentRegion(value: ContentRegion) {
        setStringValue(key = contentRegionKey, value = value.toString())
    }

    private suspend fun setStringValue(key: Preferences.Key<String>, value: String) {
        context.datastore.edit { it[key] = value }
    }

    suspend fun setFeature(feature: Feature, active: Boolean) {
        // Removing the key suffices because state treats a missing feature key as inactive.
        context.datastore.edit { preferences ->
            val featureKey = getFeatureKey(feature = feature)

            // Only active features are stored; inactive ones are removed.
            if (active) preferences[featureKey] = true
            else preferences.remove(featureKey)
        }
    }
}
