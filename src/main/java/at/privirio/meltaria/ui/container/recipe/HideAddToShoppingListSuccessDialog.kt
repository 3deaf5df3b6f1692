/*
 * Callback that hides the add-to-shopping-list success dialog through the auth-features view
 * model.
 */
package at.privirio.meltaria.ui.container.recipe

internal class HideAddToShoppingListSuccessDialog(
    private val viewModel: RecipeAuthFeaturesViewModel,
) : () -> Unit {
    override fun invoke() =
        viewModel.hideAddToShoppingListSuccessDialog()
}
