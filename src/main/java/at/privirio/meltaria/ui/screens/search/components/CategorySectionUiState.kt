/*
 * Holds the headline and ordered entries; an entry's list position is its click value.
 */
package at.privirio.meltaria.ui.screens.search.components

data class CategorySectionUiState(
    val headline: String,
    val entries: List<Entry>,
) {

    data class Entry(
        val image: String,
        val count: Int,
        val title: String,
    )
}
