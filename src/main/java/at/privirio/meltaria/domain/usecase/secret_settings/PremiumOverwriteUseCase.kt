/*
 * Maps the store's state to its premium overwrite flag and forwards flag writes to the store, so
 * readers of value see a change only once the store emits new state.
 */
package at.privirio.meltaria.domain.usecase.secret_settings

import at.privirio.meltaria.data.SecretSettingsStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PremiumOverwriteUseCase @Inject constructor(
    private val secretSettingsStore: SecretSettingsStore,
) {
    val value: Flow<Boolean> = secretSettingsStore.state.map { it.isPremiumOverwriteActive }

    suspend fun setOverwrite(isActive: Boolean) {
        secretSettingsStore.setPremiumOverwrite(isActive)
    }
}
