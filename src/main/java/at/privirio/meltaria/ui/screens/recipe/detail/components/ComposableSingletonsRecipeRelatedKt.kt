/*
 * Keeps one stored composable lambda that renders RecipeRelated with a state built from
 * dummyRecipeTeasers.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRecipeRelatedKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        RecipeRelated(RecipeRelatedUiState(dummyRecipeTeasers))
    }
}
