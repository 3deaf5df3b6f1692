/*
 * Lists facet parameters, each naming a facet with several values, plus a sort key.
 */
package at.privirio.meltaria.domain.model.search

data class SearchQuery(
    val facets: List<Parameter> = emptyList(),
    val sortBy: String = "voting"
) {
    data class Parameter(
        val facet: String,
        val values: List<String>
    )
}
