/*
 * Holds one comment with its user and timestamp; children nests replies of the same type and
 * defaults to null.
 */
package de.meltaria.network.responses.parts

data class CommentResponse(
    val id: Int,
    val text: String,
    val user: UserResponse,
    val children: List<CommentResponse>? = null,
    val timestamp: Long
)
