/*
 * Bundles found recipe teasers with search facets, a count and the sort value.
 */
package at.privirio.meltaria.domain.model.recipe

import at.privirio.meltaria.domain.model.search.SearchFacet

data class RecipesSearchResult(
  val items: List<RecipeTeaser>,
  val facets: List<SearchFacet>,
  val count: Int,
  val sort: String
)
