/*
 * Pairs a query parameter name with all the values sent for it.
 */
package de.meltaria.network.query

data class FacetQueryParam (
    val param: String,
    val values: List<String>
)
