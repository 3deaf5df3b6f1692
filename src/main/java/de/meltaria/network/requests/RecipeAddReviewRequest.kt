/*
 * Request body that pairs a recipe id with an integer rating; this class checks no range.
 */
package de.meltaria.network.requests

data class RecipeAddReviewRequest(
        val id: Int,
        val rating: Int)
