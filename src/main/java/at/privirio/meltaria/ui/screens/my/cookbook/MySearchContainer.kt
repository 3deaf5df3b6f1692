/*
 * Connects MySearchViewModel to MySearchScreen. It collects the view model's state, starts a load
 * when the screen first appears, and scrolls the list to the top after each successful load. The
 * view model's submit, reload and sort setter are passed down as callbacks, while recipe and back
 * clicks go to the caller.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.container.AnalyticsContainer

@Composable
fun MySearchContainer(
    viewModel: MySearchViewModel = hiltViewModel(),
    onRecipeClick: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    val listState = rememberLazyListState()
    // Each new state value recomposes this function, so the effect keyed on loadingState below
    // sees every status change.
    val state = viewModel.state.collectAsState().value

    // Keyed on Unit, so reload runs once on entering composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.reload()
    }

    // Scroll back to the top once a load has finished successfully
    LaunchedEffect(state.loadingState) {
        if (state.loadingState == LoadingState.Success) {
            listState.animateScrollToItem(0)
        }
    }

    AnalyticsContainer(Analytics.ScreenView.MyCookbookAllRecipes)

    MySearchScreen(
        state = state,
        listState = listState,
        onSubmit = viewModel::submit,
        onReload = viewModel::reload,
        onChangeSort = viewModel::setSortBy,
        onClick = onRecipeClick,
        onNavigateUp = onBackClick
    )
}
