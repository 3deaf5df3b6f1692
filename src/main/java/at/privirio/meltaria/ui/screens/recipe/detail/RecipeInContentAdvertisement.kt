/*
 * Returns a no-argument composable that renders the advertisement slot with a fixed
 * RecipeInContent config built from 1.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.runtime.Composable
import at.privirio.meltaria.domain.model.AdvertisementConfig

internal fun recipeInContentAdvertisement(
    advertisement: @Composable (AdvertisementConfig) -> Unit
): @Composable () -> Unit = {
    advertisement(AdvertisementConfig.RecipeInContent(1))
}
