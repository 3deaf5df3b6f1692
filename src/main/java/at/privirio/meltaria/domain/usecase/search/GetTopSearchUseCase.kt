/*
 * Exposes the top-search setting as a flow, passing the settings repository's stream through
 * unchanged, so collectors see its emissions directly.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.domain.model.search.TopSearch
import at.privirio.meltaria.domain.repository.SettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetTopSearchUseCase @Inject constructor(
    private val repository: SettingsRepository
) {

    operator fun invoke(): Flow<TopSearch> {
        return repository.topSearch()
    }
}
