/*
 * Exposes the store's staging setting as a flow and passes a new staging choice straight to the
 * store for saving.
 */
package at.privirio.meltaria.domain.usecase.secret_settings

import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.data.SecretSettingsStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StagingOverwriteUseCase @Inject constructor(
    private val secretSettingsStore: SecretSettingsStore,
) {
    val value: Flow<SecretSettings.Staging> = secretSettingsStore.state.map { it.staging }

    /**
     * Here value is the parameter, which shadows the class's value flow property inside this
     * method.
     */
    suspend fun setOverwrite(value: SecretSettings.Staging) {
        secretSettingsStore.setStaging(value)
    }
}
