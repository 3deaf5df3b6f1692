/*
 * Builds the shopping-list dialog state from all ingredients across groups, flattened in order.
 * Each ingredient is scaled to the wanted portions and tagged with its id.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.components.dialogs.ShoppingListDialogUiState
import at.privirio.meltaria.ui.utils.formatAmount
import at.privirio.meltaria.ui.utils.formatName

internal class ShoppingListBuilder {
    operator fun invoke(
        recipe: Recipe,
        portions: Int,
    ): ShoppingListDialogUiState {
        // This is the same Float ratio the ingredients panel uses, so both show equal amounts for
        // the same portion count.
        val ratio = portions / recipe.servings.measurement.toFloat()

        val itemsUiStates =
            recipe.ingredientGroups
                .flatMap { it.ingredients }
                .map { ingredient ->
                    ShoppingListDialogUiState.Item(
                        ingredient.id,
                        ingredient.formatAmount(ratio),
                        ingredient.formatName(ratio),
                    )
                }

        return ShoppingListDialogUiState(itemsUiStates)
    }
}
