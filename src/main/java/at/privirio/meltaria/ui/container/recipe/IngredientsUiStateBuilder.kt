/*
 * Turns a recipe into the ingredients panel state for a chosen portion count. Every amount and
 * name is scaled by the ratio of wanted portions to the recipe's servings, and group names and the
 * singular and plural serving units are carried along.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeIngredientsUiState
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.formatAmount
import at.privirio.meltaria.ui.utils.formatName

internal class IngredientsUiStateBuilder {
    operator fun invoke(
        recipe: Recipe,
        portions: Int
    ): RecipeIngredientsUiState {
        // Int divided by Float gives a Float ratio, so 6 portions of a 4-serving recipe give 1.5
        // rather than an integer result.
        val ratio = portions / recipe.servings.measurement.toFloat()

        val groups =
            recipe.ingredientGroups.map { group ->
                val ingredients =
                    group.ingredients.map { ingredient ->
                        RecipeIngredientsUiState.Ingredient(
                            ingredient.formatAmount(ratio),
                            ingredient.formatName(ratio)
                        )
                    }
                RecipeIngredientsUiState.Group(
                    group.name.orEmpty(),
                    ingredients,
                )
            }

        return RecipeIngredientsUiState(
            groups,
            portions,
            RecipeIngredientsUiState.Units(
                StringResource.Text(recipe.servings.servingUnit),
                StringResource.Text(recipe.servings.servingUnitPlural),
            ),
        )
    }
}
