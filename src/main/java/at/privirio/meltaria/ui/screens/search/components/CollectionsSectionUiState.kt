/*
 * Immutable input for the collections section: a headline and its ordered cards, each with a lock
 * flag.
 */
package at.privirio.meltaria.ui.screens.search.components

data class CollectionsSectionUiState(
    val headline: String,
    val collections: List<Collection>,
) {
    data class Collection(
        val id: Int,
        val image: String,
        val count: Int,
        val title: String,
        val isLocked: Boolean,
    )
}
