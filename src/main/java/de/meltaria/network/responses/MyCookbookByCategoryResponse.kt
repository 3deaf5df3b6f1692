/*
 * One cookbook category, with its title, a count and its recipe teasers; count is its own field
 * and is not computed from recipes.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.RecipeTeaserResponse

data class MyCookbookByCategoryResponse(val title: String,
                                        val count: Int,
                                        val recipes: List<RecipeTeaserResponse>) {

}
