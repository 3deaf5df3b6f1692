/*
 * Ingredient entry with id, name and url; image defaults to null when omitted.
 */
package de.meltaria.network.responses.parts

data class ProductInfoIngredientResponse(
    val id: Int,
    val image: ImageResponse? = null,
    val name: String,
    val url: String
)
