/*
 * Immutable title-and-description pair that gets value equality from being a data class.
 */
package de.meltaria.api.responses

data class VendorResponse (
    val title: String,
    val description: String
)
