/*
 * Describes a recipe author; the author's image may be absent.
 */
package at.privirio.meltaria.domain.model.recipe

data class Author(
    val name: String,
    val image: Image?,
    val shortDescription: String,
    val academicDegree: String,
)
