/*
 * Holds a user's account data: only id and mail are required, and the name fields, gender and
 * picture default to null.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse

data class UserInfoResponse(
    val id: Int,
    val mail: String,
    val name: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val gender: String? = null,
    val picture: ImageResponse? = null,
)
