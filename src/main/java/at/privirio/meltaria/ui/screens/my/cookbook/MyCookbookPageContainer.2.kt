package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.container.blocker.AuthRequiredContainer
import at.privirio.meltaria.ui.utils.UiState

@Composable
fun MyCookbookPageContainer(
    viewModel: MyOverviewViewModel = hiltViewModel<MyOverviewViewModel>(),
    onClickAllRecipes: () -> Unit,
    onClickItem: (Int) -> Unit,
    onClickSearch: () -> Unit,
    onEmptyMoreClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Nothing is passed for unauthenticated users, so the overview is only collected, and the
        // page only built, inside onAuthenticated.
        AuthRequiredContainer(
            onUnauthenticated = {},
            onAuthenticated = {
                val overviewState = viewModel.overview.collectAsStateWithLifecycle().value
                val pageData = if (overviewState is UiState.Ready<CookbookOverview>) {
                    overviewState.data
                } else {
                    // Any state other than Ready falls back to an empty CookbookOverview so the
                    // page still renders. Loading is shown through isLoading instead, which is
                    // true while Initializing or while a refresh runs.
                    CookbookOverview()
                }

                MyCookbookPage(
                    cookbookOverview = pageData,
                    isLoading = overviewState is UiState.Initializing || viewModel.isRefreshing.collectAsStateWithLifecycle().value,
                    onRefresh = { viewModel.refresh() },
                    onClickAllRecipes = onClickAllRecipes,
                    onClickItem = onClickItem,
                    onClickSearch = onClickSearch,
                    onEmptyMoreClick = onEmptyMoreClick
                )
            }
        )
    }
}
