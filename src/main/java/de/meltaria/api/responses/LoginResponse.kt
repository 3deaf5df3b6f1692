package de.meltaria.api.responses

/**
 * Built without arguments, success is false and reads as a failed login with no token.
 */
class LoginResponse(
    val success: Boolean = false,
    val token: String = "",
    val expiration_date: Int = 0
)
