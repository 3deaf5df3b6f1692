/*
 * Body for comment/add; pid defaults to 0, while id and body must be given.
 */
package de.meltaria.network.requests

data class CommentAddRequest (
    val pid: Int = 0,
    val id: Int,
    val body: String
)
