/*
 * Holds the labelled, counted chips for the chip row; empty by default.
 */
package at.privirio.meltaria.ui.screens.my.components

data class CookbookOverviewListItemChipsState(
    val list: List<Chip> = listOf(),
) {
    data class Chip(val label: String, val count: Int)
}
