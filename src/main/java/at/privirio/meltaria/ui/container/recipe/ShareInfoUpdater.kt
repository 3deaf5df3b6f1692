/*
 * Copies a recipe's title and relative url into the view model for sharing, and resets the portion
 * flow to the recipe's own servings.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

internal class ShareInfoUpdater(
    private val model: RecipeViewModel,
) {
    operator fun invoke(recipe: Recipe) {
        model.shareTitle = recipe.title
        model.shareUrl = recipe.url
        model.ingredientPortionsFlow.value = recipe.servings.measurement
    }
}
