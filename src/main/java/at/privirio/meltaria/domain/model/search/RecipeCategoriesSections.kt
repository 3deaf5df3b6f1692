/*
 * Groups category entries into titled sections, each entry carrying a count, an image string and
 * the search parameters it applies; sections default to empty.
 */
package at.privirio.meltaria.domain.model.search

data class RecipeCategoriesSections(
    val sections: List<Section> = emptyList()
) {
    data class Entry(
        val title: String,
        val count: Int,
        val image: String,
        val searchParams: List<SearchParameter>
    )

    data class Section(
        val title: String,
        val entries: List<Entry>
    )
}
