/*
 * A whole-number weight whose unit may be null.
 */
package de.meltaria.network.responses.parts

data class WeightResponse(
    val unit: String?,
    val value: Int,
)
