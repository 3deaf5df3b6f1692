/*
 * Pairs a date string with the recipe teasers listed for it.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.RecipeTeaserResponse

data class WeekPlannerResponse(
    val date: String,
    val recipes: List<RecipeTeaserResponse>,
)
