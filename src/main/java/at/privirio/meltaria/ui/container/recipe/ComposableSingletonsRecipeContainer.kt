/*
 * Keeps two composable lambdas as internal top-level values, one showing the suitable-for block
 * and one showing the important-info block.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeImportantInfo
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeImportantInfoUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeSuitableFor
import at.privirio.meltaria.ui.screens.recipe.detail.components.dummyImportantInfoItems

/**
 * RecipeSuitableFor is called with no arguments, so it renders only what its own defaults give.
 */
internal val lambda_1: @Composable() () -> Unit = @Composable {
  RecipeSuitableFor()
}

/**
 * As a top-level val, this lambda is built once and the same object is handed to every caller.
 */
internal val lambda_2: @Composable() () -> Unit = @Composable {
  // Fills the important-info block with fixed sample items from dummyImportantInfoItems, not
  // real recipe data.
  RecipeImportantInfo(state = RecipeImportantInfoUiState(items = dummyImportantInfoItems))
}
