/*
 * Body for user/setInfo; name, firstname and lastname are always sent together.
 */
package de.meltaria.network.requests

data class ProfileUpdateRequest(
    val name: String,
    val firstname: String,
    val lastname: String
)
