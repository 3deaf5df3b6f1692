/*
 * Forwards each call straight to SettingsRepository: invoke gives a one-shot Settings read, flow
 * gives the watched stream, and refresh runs the update.
 */
package at.privirio.meltaria.domain.usecase

import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.domain.repository.SettingsRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * Singleton, so every injection point shares one instance.
 */
@Singleton
class CurrentSettingsUseCase @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend operator fun invoke(): Settings {
        return repository.getSettings()
    }

    fun flow(): Flow<Settings> {
        return repository.settings()
    }

    suspend fun refresh() {
        repository.update()
    }


}
