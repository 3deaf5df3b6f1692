/*
 * Holds an author's name, with optional image, short description and academic degree.
 */
package de.meltaria.network.responses.parts

data class AuthorResponse(
    val name: String,
    val image: ImageResponse?,
    val shortDescription: String?,
    val academicDegree: String?
)
