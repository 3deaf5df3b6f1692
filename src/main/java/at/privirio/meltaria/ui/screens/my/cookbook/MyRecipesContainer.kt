/*
 * Hosts the recipes-by-category screen: it reports a screen view tagged with the view model's
 * category id, then collects the view model's state and passes each current value, with both
 * callbacks, to MyRecipesScreen.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.container.AnalyticsContainer

@Composable
fun MyRecipesContainer(
    viewModel: MyRecipesViewModel = hiltViewModel(),
    onRecipeClick: (Int) -> Unit,
    onBackClick: () -> Unit,
) {
    AnalyticsContainer(Analytics.ScreenView.MyCookbookRecipesByCategory(viewModel.categoryId))
    val state = viewModel.state.collectAsState()
    MyRecipesScreen(state.value, onRecipeClick, onBackClick)
}
