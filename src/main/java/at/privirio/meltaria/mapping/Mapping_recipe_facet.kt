/*
 * Converts one recipe-search facet filter from the response into the domain filter, copying filter
 * and count unchanged.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.search.SearchFacet

import de.meltaria.network.responses.RecipesSearchResponse

/**
 * A missing tid leaves tid null.
 */
fun RecipesSearchResponse.FacetFilter.toModel(): SearchFacet.Filter {
    return SearchFacet.Filter(
        filter = filter,
        count = count,
        tid = tid?.toInt(),
    )
}
