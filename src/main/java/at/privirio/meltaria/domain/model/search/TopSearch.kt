/*
 * Lists entries pairing a name and icon with search parameters; empty by default.
 */
package at.privirio.meltaria.domain.model.search

data class TopSearch(
    val items: List<Item> = listOf()
) {
    data class Item(
        val name: String,
        val icon: String,
        val searchParameters: List<SearchParameter>
    )
}
