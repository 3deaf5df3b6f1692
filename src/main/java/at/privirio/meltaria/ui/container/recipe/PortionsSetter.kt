/*
 * Stores the given portion count in the view model's ingredientPortions field.
 */
package at.privirio.meltaria.ui.container.recipe

internal class PortionsSetter(
    private val model: RecipeViewModel,
) {
    operator fun invoke(portions: Double) {
        model.ingredientPortions = portions
    }
}
