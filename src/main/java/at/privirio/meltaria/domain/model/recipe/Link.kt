/*
 * Describes a link by its type, with a title that defaults to null.
 */
package at.privirio.meltaria.domain.model.recipe

data class Link(
    val type: String,
    val title: String? = null
)
