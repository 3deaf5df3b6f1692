package at.privirio.meltaria.ui.recipe

/**
 * One tab of a pager: [name] is the title the tab strip shows, [value] the id of the page it opens.
 */
data class PagerTab(val name: String, val value: String)
