/*
 * Names one facet and its filters, each filter holding a label, a count and an optional tid.
 */
package at.privirio.meltaria.domain.model.search

data class SearchFacet(
    val facet: String,
    val filters: List<Filter>
) {
    data class Filter(
        val filter: String,
        val count: Int,
        val tid: Int? = null
    )
}
