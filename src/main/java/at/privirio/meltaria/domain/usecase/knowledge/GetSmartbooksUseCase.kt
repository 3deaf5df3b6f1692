/*
 * Passes the repository's smartbook groups stream straight through to callers, adding no
 * filtering, mapping or caching of its own.
 */
package at.privirio.meltaria.domain.usecase.knowledge

import at.privirio.meltaria.domain.model.knowledge.SmartbooksGroup
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSmartbooksUseCase @Inject constructor(
    private val repo: KnowledgeRepository
) {
    fun flow(): Flow<List<SmartbooksGroup>> = repo.watchSmartbooks()
}
