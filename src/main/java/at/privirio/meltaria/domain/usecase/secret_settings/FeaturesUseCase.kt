/*
 * Reads the secret settings' feature list from the store as a flow, writes one feature's on/off
 * state back to it, and derives a per-feature flag flow from that list.
 */
package at.privirio.meltaria.domain.usecase.secret_settings

import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.data.SecretSettingsStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class FeaturesUseCase @Inject constructor(
    private val store: SecretSettingsStore,
) {
    val value: Flow<List<SecretSettings.Feature>> = store.state.map { it.features }

    suspend fun set(feature: SecretSettings.Feature, active: Boolean) {
        store.setFeature(feature, active)
    }

    fun isActive(feature: SecretSettings.Feature) = channelFlow {
        // Each new list is checked for the feature; trySend never suspends, so a result can be
        // dropped if the channel buffer is full.
        value.collectLatest { trySend(it.contains(feature)) }
    }
}
