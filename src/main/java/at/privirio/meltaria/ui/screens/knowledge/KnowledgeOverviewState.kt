/*
 * Knowledge overview screen state: titled groups of smartbook teasers, with both lists empty by
 * default.
 */
package at.privirio.meltaria.ui.screens.knowledge

import at.privirio.meltaria.ui.components.SmartbookTeaserState

internal data class KnowledgeOverviewState(
    val groups: List<Group> = emptyList()
) {

    internal data class Group(
        val title: String,
        val teasers: List<SmartbookTeaserState> = emptyList()
    )
}
