/*
 * Holds the signed-in user's identity, session token and profile fields.
 */
package at.privirio.meltaria.domain.model

data class CurrentUser(
    val id: Int,
    val token: String,
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatar: String,
)
