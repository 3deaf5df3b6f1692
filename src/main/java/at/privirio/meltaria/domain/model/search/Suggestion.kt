/*
 * Holds a suggestion's label, an optional icon and the search parameters it carries.
 */
package at.privirio.meltaria.domain.model.search

data class Suggestion(
    val label: String,
    val icon: String? = null,
    val searchParameters: List<SearchParameter>
)
