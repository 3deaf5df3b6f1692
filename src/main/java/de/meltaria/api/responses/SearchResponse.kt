/*
 * Bundles recipe results, a row total and named facet lists, all defaulting to empty.
 */
package de.meltaria.api.responses

class SearchResponse(
    val items: List<RecipeResponse> = listOf(),
    val total_rows: Int = 0,
    val facets: Map<String, List<TermResponse>> = mapOf(),
)
