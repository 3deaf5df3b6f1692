package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Portions starts at 1, so the singular unit label applies by default.
 */
data class RecipeIngredientsUiState(
    val groups: List<Group> = emptyList(),
    val portions: Int = 1,
    val units: Units = Units(),
) {
    data class Group(
        val label: String = "", //label shown before all ingredients in this group (may be empty)
        val ingredients: List<Ingredient> = emptyList(), //list of all ingredients corresponding to this group
    )

    data class Ingredient(
        val amount: String, //size and unit (e.g. 2cl or 300g)
        val label: String //the ingredient's name
    )

    /**
     * Both labels default to string resource ids; the portions count decides which one is shown.
     */
    data class Units(
        val unit: StringResource  = StringResource.Id(R.string.recipe_ingredients_portion),  //unit if there is a single portion
        val unitPlural: StringResource  = StringResource.Id(R.string.recipe_ingredients_portions)  //unit for two or more portions
    )
}
