/*
 * Response that pairs an infographic id with its url; neither field is optional.
 */
package de.meltaria.network.responses

data class InfographicResponse(val id: Int, val url: String)
