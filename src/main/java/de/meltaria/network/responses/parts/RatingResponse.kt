/*
 * Rating summary pairing a Double average with an Int count.
 */
package de.meltaria.network.responses.parts

data class RatingResponse(
    val average: Double,
    val count: Int
)
