/*
 * Writes every ingredient of a recipe into the view model as one flat list, keeping group order
 * and then ingredient order.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

internal class IngredientsFlattener(
    private val model: RecipeViewModel,
) {
    operator fun invoke(recipe: Recipe) {
        model.ingredientsFlat = recipe.ingredientGroups.flatMap { it.ingredients }
    }
}
