/*
 * Holds a recipe search result with its count, teaser list and sort value, plus facet filters
 * grouped under string keys.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.RecipeTeaserResponse

data class RecipesSearchResponse(
    val count: Int,
    val facets: Map<String, List<FacetFilter>>,
    val results: List<RecipeTeaserResponse>,
    val sort: String,
) {
    data class FacetFilter(
        val filter: String,
        val count: Int,
        val tid: String? = null
    )
}
