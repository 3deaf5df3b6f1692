/*
 * Builds a recipe's full web address by putting a flavor-specific host in front of the recipe's
 * relative url, with one host per flavor.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.domain.model.recipe.Recipe

internal class CurrentContentUrl {
    operator fun invoke(
        appFlavorApi: AppFlavorApi,
        recipe: Recipe
    ): String =
        when (appFlavorApi) {
            AppFlavorApi.DE -> "https://www.recipes-de.example${recipe.url}"
            AppFlavorApi.US -> "https://www.recipes-us.example${recipe.url}"
        }
}
