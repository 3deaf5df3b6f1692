/*
 * Holds a search's result count, recipe teasers and sortBy string, each defaulting to zero or
 * empty.
 */
package at.privirio.meltaria.domain.model.cookbook

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser

data class CookbookSearchResult(
    val count: Int = 0,
    val items: List<RecipeTeaser> = emptyList(),
    val sortBy: String = ""
)
