/*
 * Pairs a section title with its ordered list of smartbook teasers.
 */
package at.privirio.meltaria.domain.model.knowledge

data class SmartbooksGroup(
    val title: String,
    val teasers: List<SmartbookTeaser>,
)
