/*
 * Turns selected ingredient ids into a shopping-list add, for places expecting a (List<Int>) ->
 * Unit callback.
 */
package at.privirio.meltaria.ui.container.recipe

internal class AddIngredientsToShoppingList(
    private val viewModel: RecipeViewModel,
    private val authFeaturesViewModel: RecipeAuthFeaturesViewModel,
) : (List<Int>) -> Unit {
    override fun invoke(ingredientIds: List<Int>) {
        // The ids are resolved into ingredients first, and only that result is passed to the add.
        val ingredients = viewModel.getIngredientsForShoppingList(ingredientIds = ingredientIds)
        authFeaturesViewModel.addIngredientsToShoppingList(ingredients = ingredients)
    }
}
