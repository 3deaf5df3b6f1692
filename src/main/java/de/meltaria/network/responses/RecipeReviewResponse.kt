/*
 * Carries one recipe rating as a nullable integer.
 */
package de.meltaria.network.responses

data class RecipeReviewResponse(
    val rating: Int?
)
