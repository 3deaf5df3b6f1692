/*
 * Searches a comment tree depth-first for an ID, and counts comments across nesting levels.
 */
package at.privirio.meltaria.ui.utils

import at.privirio.meltaria.domain.model.recipe.Comment

/**
 * Returns the first match in list order, checking each comment before its replies.
 */
fun List<Comment>.findComment(commentId: Int) : Comment? {
    this.forEach { comment ->
        val foundComment = comment.find(commentId)
        if(foundComment != null) return foundComment
    }
    return null
}
fun Comment.find(commentId: Int) : Comment? {
    if(this.id == commentId) return this
    return this.children.findComment(commentId)
}

fun List<Comment>.count(): Int =
    this.sumOf { it.children.count() + 1}
