/*
 * Bundles two callbacks, one taking an Int for portions; both default to doing nothing.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

data class RecipeIngredientsController(
    val onChangePortions: (Int) -> Unit = {},
    val onAddToList: () -> Unit = { },
)
