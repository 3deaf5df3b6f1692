/*
 * Callback that hides the shopping list dialog through the auth-features view model.
 */
package at.privirio.meltaria.ui.container.recipe

internal class HideShoppingListDialog(
    private val viewModel: RecipeAuthFeaturesViewModel,
) : () -> Unit {
    override fun invoke() =
        viewModel.hideShoppingListDialog()
}
