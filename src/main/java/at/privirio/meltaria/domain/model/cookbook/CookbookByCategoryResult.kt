/*
 * Holds one category's title, count and recipe teasers; every field defaults to empty or zero.
 */
package at.privirio.meltaria.domain.model.cookbook

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser

data class CookbookByCategoryResult(
    val title: String = "",
    val count: Int = 0,
    val items: List<RecipeTeaser> = emptyList(),
)
