package at.privirio.meltaria.ui.screens.recipe.detail.components

/**
 * UI state of the preparation steps.
 *
 * @property kitchenUtensils List of needed kitchen utensils.
 * @property steps List of detailed steps.
 * @property hasNotes Whether the recipe has notes.
 */
data class RecipePreparationStepsUiState(
    val kitchenUtensils: List<String> = emptyList(),
    val steps: List<Step> = emptyList(),
    val hasNotes: Boolean = false
) {
    /**
     * Data representation of one preparation step
     * @property image Uri to visualize the step.
     * @property text Description of the step.
     */
    data class Step(
        val image: String,
        val text: String
    )
}
