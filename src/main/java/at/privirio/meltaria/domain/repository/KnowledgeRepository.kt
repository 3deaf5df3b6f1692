/*
 * Declares read-only access to knowledge content: a Flow of the whole Knowledge list, plus per-id
 * Flows for infographics, expert tips and smartbooks.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.knowledge.ExpertTip
import at.privirio.meltaria.domain.model.knowledge.Infographic
import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.domain.model.knowledge.Smartbook
import at.privirio.meltaria.domain.model.knowledge.SmartbooksGroup

import kotlinx.coroutines.flow.Flow

interface KnowledgeRepository {

    fun watchKnowledge(): Flow<List<Knowledge>>

    /**
     * The smartbook sections of watchKnowledge, as groups of teasers.
     */
    fun watchSmartbooks(): Flow<List<SmartbooksGroup>>

    /**
     * Unlike the list streams, each per-id stream wraps its item in Request rather than emitting
     * it bare.
     */
    fun watchInfographic(id: Int): Flow<Request<Infographic>>

    fun watchExpertTip(id: Int): Flow<Request<ExpertTip>>

    fun watchSmartbook(id: Int): Flow<Request<Smartbook>>
}
