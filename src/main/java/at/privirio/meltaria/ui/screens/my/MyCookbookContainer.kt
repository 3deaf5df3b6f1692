/*
 * Shows the user's cookbook overview inside AuthRequiredContainer, with MyCookbookSignInContainer
 * passed as the blocker. The content collects the view model's overview state and turns it into
 * plain screen data plus a loading flag. Refresh requests from MyCookbookScreen go back to
 * viewModel.refresh().
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.container.auth.AuthRequiredContainer
import at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel
import at.privirio.meltaria.ui.utils.UiState

@Composable
fun MyCookbookContainer(
    viewModel: MyOverviewViewModel = hiltViewModel(),
    onClickAllRecipes: () -> Unit,
    onClickItem: (Int) -> Unit,
    onClickSearch: () -> Unit,
    onEmptyMoreClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        AuthRequiredContainer(blocker = { MyCookbookSignInContainer() }) {
            val modelState by viewModel.overview.collectAsStateWithLifecycle()
            // Any state other than Ready falls back to a default CookbookOverview(), so the screen
            // always gets data, even while initializing.
            val overview = (modelState as? UiState.Ready<CookbookOverview>)?.data ?: CookbookOverview()

            // The refreshing flag is only collected once the overview is no longer initializing
            val isLoading = modelState is UiState.Initializing ||
                viewModel.isRefreshing.collectAsStateWithLifecycle().value

            // The refresh indicator stays on through the initial load, so first load and manual
            // refresh look the same.
            MyCookbookScreen(
                state = overview,
                isRefreshing = isLoading,
                onRefresh = { viewModel.refresh() },
                onClickAllRecipes = onClickAllRecipes,
                onClickItem = onClickItem,
                onClickSearch = onClickSearch,
                onEmptyMoreClick = onEmptyMoreClick,
            )
        }
    }
}
