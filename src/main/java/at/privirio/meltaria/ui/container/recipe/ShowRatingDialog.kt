/*
 * Callback that opens the rating dialog through the auth-features view model.
 */
package at.privirio.meltaria.ui.container.recipe

internal class ShowRatingDialog(
    private val viewModel: RecipeAuthFeaturesViewModel,
) : () -> Unit {
    override fun invoke() =
        viewModel.showRatingDialog()
}
