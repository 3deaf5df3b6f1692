/*
 * Computes the portion scale factor as a Double, so 6 wanted portions of a 4-serving recipe give
 * 1.5.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

internal class PortionRatio {
    operator fun invoke(
        recipe: Recipe,
        ingredientPortions: Int
    ): Double = ingredientPortions.toDouble() / recipe.servings.measurement.toFloat()
}
