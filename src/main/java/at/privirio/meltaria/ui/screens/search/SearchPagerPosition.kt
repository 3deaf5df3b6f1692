/*
 * Fixed zero-based page indices for the four tabs of the search pager.
 */
package at.privirio.meltaria.ui.screens.search

object SearchPagerPosition {
    const val Start = 0
    const val Collections = 1
    const val Categories = 2
    const val Recent = 3
}
