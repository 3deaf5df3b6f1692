/*
 * Helpers that build and edit the facets of a search query, with the free-text query kept in a
 * single "fulltext" facet.
 */
package at.privirio.meltaria.ui.utils

import at.privirio.meltaria.domain.model.search.SearchParameter
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.model.search.SearchQuery.Parameter

/**
 * Groups parameters by key, so two entries with key "a" become one facet "a" that holds both
 * values.
 */
fun List<SearchParameter>.toSearchFacets() = groupBy { it.key }.map { Parameter(it.key, it.value.map { p -> p.value }) }

/**
 * Removes any existing fulltext facet before adding the new one, so there is never a second one.
 */
fun SearchQuery.fulltext(query: String) = copy(
    facets = facets.filterNot { it.facet == "fulltext" } + Parameter("fulltext", listOf(query))
)

fun SearchQuery.without(blacklist: List<String>) = copy(
    facets = facets.filter { it.facet !in blacklist }
)

fun SearchQuery.getFulltextQuery() = facets.firstOrNull { it.facet == "fulltext" }?.values?.first() ?: ""
