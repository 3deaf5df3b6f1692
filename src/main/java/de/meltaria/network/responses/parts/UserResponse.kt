/*
 * Response model for a user, whose image may be missing.
 */
package de.meltaria.network.responses.parts

data class UserResponse(
    val id: Int,
    val name: String,
    val image: ImageResponse? = null,
)
