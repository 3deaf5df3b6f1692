/*
 * Request body that pairs a recipe id with the note text to add.
 */
package de.meltaria.network.requests

data class RecipeAddNotesRequest(
        val id: Int,
        val text: String)
