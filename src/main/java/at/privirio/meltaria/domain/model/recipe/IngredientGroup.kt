/*
 * Groups a list of ingredients under a heading that may be null.
 */
package at.privirio.meltaria.domain.model.recipe

data class IngredientGroup(
    val name: String?,
    val ingredients: List<Ingredient>
)
