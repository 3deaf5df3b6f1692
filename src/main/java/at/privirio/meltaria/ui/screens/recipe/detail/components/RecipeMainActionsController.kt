package at.privirio.meltaria.ui.screens.recipe.detail.components

/**
 * Callbacks of the main recipe actions:
 * - [onSaveToggle]
 * - [onPlan]
 * - [onShare]
 * - [onPrint]
 *
 * @property onSaveToggle Invoked when saving is toggled.
 * @property onPlan Invoked when the recipe is planned.
 * @property onShare Invoked when the recipe is shared.
 * @property onPrint Invoked when the recipe is printed.
 */
data class RecipeMainActionsController(
    val onSaveToggle: () -> Unit = {},
    val onPlan: () -> Unit = {},
    val onShare: () -> Unit = {},
    val onPrint: () -> Unit = {}
)
