/*
 * Serving size from the response; the plural form and the suffix may be absent.
 */
package de.meltaria.network.responses.parts

data class ServingsResponse(
    val measurement: Int,
    val servingUnit: String,
    val servingUnitPlural: String? = null,
    val suffix: String? = null,
)
