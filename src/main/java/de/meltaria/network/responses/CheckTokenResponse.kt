/*
 * Response that holds only a success flag for a token check.
 */
package de.meltaria.network.responses

data class CheckTokenResponse(val success: Boolean)
