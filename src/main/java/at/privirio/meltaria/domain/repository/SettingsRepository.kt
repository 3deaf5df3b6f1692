/*
 * Declares Settings as a Flow, a one-shot read and an update, plus a separate Flow of TopSearch.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.domain.model.search.TopSearch

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    fun settings(): Flow<Settings>

    suspend fun getSettings(): Settings

    suspend fun update()

    fun topSearch(): Flow<TopSearch>
}
