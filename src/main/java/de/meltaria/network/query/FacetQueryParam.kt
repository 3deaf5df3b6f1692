package de.meltaria.network.query

/**
 * Pairs one facet parameter name with the list of values it takes.
 */
data class FacetQueryParam (
    val facetParam: String,
    val facetValues: List<String>
)
