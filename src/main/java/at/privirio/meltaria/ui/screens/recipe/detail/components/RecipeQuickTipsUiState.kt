package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.domain.model.recipe.NutritionalValue

/**
 * UI state of the recipe quick tips.
 *
 * @property whyHealthy Description of the recipe impact.
 * @property nutrientValues Nutrition information of the whole recipe.
 * @property smartTip Additional smart tip.
 */
data class RecipeQuickTipsUiState(
    val whyHealthy: String = "",
    val nutrientValues: List<NutritionalValue> = emptyList(),
    val smartTip: String = ""
) {
    /**
     * Method to check if the ui state of the quick tips are empty.
     */
    val isEmpty: Boolean
        get() = whyHealthy == "" && nutrientValues.isEmpty() && smartTip == ""
}
