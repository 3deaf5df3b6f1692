/*
 * Pairs a tab's title resource with the index held in startsWithIndex.
 */
package at.privirio.meltaria.ui.screens.knowledge

import at.privirio.meltaria.ui.utils.StringResource

internal data class TabState(
    val title: StringResource,
    val startsWithIndex: Int,
)
