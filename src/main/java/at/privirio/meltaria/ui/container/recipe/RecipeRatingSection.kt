/*
 * Builds a composable slot that shows the recipe rating component, whose click opens the rating
 * dialog through the auth-features view model.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRating

internal fun RecipeRatingSection(
    authFeaturesViewModel: RecipeAuthFeaturesViewModel
): @Composable () -> Unit = {
        RecipeRating(
            onClick = authFeaturesViewModel::showRatingDialog,
        )
}
