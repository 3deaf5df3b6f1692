/*
 * Carries one cookbook search result: a count, recipe teasers, and nullable search text and sort
 * settings.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.RecipeTeaserResponse

data class MyCookbookSearchResponse(

    val count: Int,
    val recipes: List<RecipeTeaserResponse>,
    val searchString: String?,
    val sortBy: String?,
    val sortOrder: String?,
)
