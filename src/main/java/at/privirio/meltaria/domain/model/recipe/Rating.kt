/*
 * Pairs an average rating score with the number of ratings behind it.
 */
package at.privirio.meltaria.domain.model.recipe

data class Rating(
    val average: Double,
    val count: Int
)
