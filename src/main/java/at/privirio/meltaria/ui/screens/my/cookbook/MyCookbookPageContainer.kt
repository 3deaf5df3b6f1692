package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.ui.container.blocker.AuthRequiredContainer
import at.privirio.meltaria.ui.screens.my.MySignIn
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.UiState

/**
 * Shown instead of the cookbook page for signed-out users. It passes the cookbook-specific text id
 * so the shared sign-in view describes this page.
 */
internal val MyCookbookPageUnauthorizedContainer: @Composable () -> Unit = {
    MySignIn(
        description = StringResource.Id(
            R.string.sign_in_description_cookbook
        )
    )
}

@Composable
fun MyCookbookPageContainer(
    viewModel: MyOverviewViewModel = hiltViewModel<MyOverviewViewModel>(),
    onSearchRequest: () -> Unit,
    onRecipeClick: (Int) -> Unit,
    onCategorySearchClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Nothing is passed for unauthenticated users, so the overview is only collected, and the
        // page only built, inside content.
        AuthRequiredContainer(
            blocker = {},
            content = {
                val overviewState = viewModel.overview.collectAsStateWithLifecycle().value
                val pageData = if (overviewState is UiState.Ready<CookbookOverview>) {
                    overviewState.data
                } else {
                    // Any state other than Ready falls back to an empty CookbookOverview so the
                    // page still renders. Loading is shown through isRefreshing instead, which is
                    // true while Initializing or while a refresh runs.
                    CookbookOverview()
                }

                MyCookbookPage(
                    overview = pageData,
                    isRefreshing = overviewState is UiState.Initializing || viewModel.isRefreshing.collectAsStateWithLifecycle().value,
                    onRefresh = { viewModel.refresh() },
                    onClickAllRecipes = onCategorySearchClick,
                    onClickItem = onRecipeClick,
                    onClickSearch = onSearchRequest,
                    onEmptyMoreClick = onAddClick
                )
            }
        )
    }
}
