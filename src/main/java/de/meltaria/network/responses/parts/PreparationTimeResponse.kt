/*
 * Wraps a preparation time as a whole number of minutes.
 */
package de.meltaria.network.responses.parts

data class PreparationTimeResponse(
    val minutes: Int
)
