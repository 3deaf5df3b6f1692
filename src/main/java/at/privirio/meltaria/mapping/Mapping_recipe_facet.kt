package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.search.SearchFacet

import de.meltaria.network.responses.RecipesSearchResponse

/**
 * A missing tid leaves value null, and the name comes from filter.
 */
fun RecipesSearchResponse.FacetFilter.toModel(): SearchFacet.Filter {
    return SearchFacet.Filter(
        name = filter,
        count = count,
        value = tid?.toInt(),
    )
}
