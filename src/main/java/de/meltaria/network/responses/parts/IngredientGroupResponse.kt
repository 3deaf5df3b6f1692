/*
 * Groups ingredients under an optional name; the ingredient list itself is never null.
 */
package de.meltaria.network.responses.parts

data class IngredientGroupResponse(
    val name: String?,
    val ingredients: List<IngredientResponse>
)
