/*
 * Pairs a recipe id with its notes text, which may be null.
 */
package de.meltaria.network.responses

data class RecipeNotesResponse(
    val id: Int,
    val notes: String?
)
