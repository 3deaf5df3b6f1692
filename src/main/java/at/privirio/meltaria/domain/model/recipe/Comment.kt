/*
 * Models a user comment; replies nest recursively in children, forming a tree.
 */
package at.privirio.meltaria.domain.model.recipe

data class Comment(
    val id: Int,
    val text: String,
    val user: User,
    val children: List<Comment>,
    val timestamp: Long,
)
