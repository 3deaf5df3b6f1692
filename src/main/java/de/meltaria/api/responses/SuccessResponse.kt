/*
 * Carries one success flag, which reads false unless the caller sets it.
 */
package de.meltaria.api.responses

class SuccessResponse(
    val success: Boolean = false
)
