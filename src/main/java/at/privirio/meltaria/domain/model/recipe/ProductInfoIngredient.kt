/*
 * Identifies an ingredient's product info by id and url, with an image that defaults to null.
 */
package at.privirio.meltaria.domain.model.recipe

data class ProductInfoIngredient(
    val id: Int,
    val image: Image? = null,
    val name: String,
    val url: String
)
