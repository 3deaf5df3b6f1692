/*
 * Reads and writes the content-region override kept in the secret settings store: value narrows
 * the store's state flow to that one field, and setOverwrite passes a new region to the store.
 */
package at.privirio.meltaria.domain.usecase.secret_settings

import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.data.SecretSettingsStore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContentRegionOverwriteUseCase @Inject constructor(
    private val store: SecretSettingsStore
) {

    val value: Flow<SecretSettings.ContentRegion> = store.state.map { secret ->
        secret.contentRegion
    }

    suspend fun setOverwrite(value: SecretSettings.ContentRegion) {
        store.setContentRegion(value)
    }
}
