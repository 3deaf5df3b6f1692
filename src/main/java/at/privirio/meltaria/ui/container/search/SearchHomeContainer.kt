package at.privirio.meltaria.ui.container.search

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringArrayResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.container.search.categories.CategoriesPageContainer
import at.privirio.meltaria.ui.container.search.collections.RecipeCollectionsContainer
import at.privirio.meltaria.ui.container.search.parts.RecentRecipesContainer
import at.privirio.meltaria.ui.screens.search.SearchFormPage
import at.privirio.meltaria.ui.screens.search.SearchHomeScreen
import at.privirio.meltaria.ui.screens.search.SearchPagerPosition

/**
 * This composable makes sure that [SearchHomeScreen] gets all its necessary data and callbacks.
 * @param viewModel Provides the signal to scroll back to the first page.
 * @param initialPage The page to open the screen with.
 * @param onSearchRecipesClick Everything to navigate to a search result.
 * @param onCategoryEntryClick Everything to navigate to a category.
 * @param onCollectionClick Everything to navigate to a recipe collection.
 * @param onRecipeClick Everything to navigate to a recipe.
 * @param onNavigateUp Everything you want to trigger when navigating up.
 */
@Composable
fun SearchHomeContainer(
    viewModel: SearchHomeViewModel = hiltViewModel(),
    initialPage: Int = SearchPagerPosition.Start,
    onSearchRecipesClick: () -> Unit = {},
    onCategoryEntryClick: () -> Unit = {},
    onCollectionClick: (id: Int) -> Unit = {},
    onRecipeClick: (id: Int) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    AnalyticsContainer(Analytics.ScreenView.Search)
    val moveToMain by viewModel.moveToMain.collectAsStateWithLifecycle()

    val pages = stringArrayResource(id = R.array.search_recipes_pages)
    // The page count follows the entries of the string array, so initialPage should lie within 0
    // until that size.
    val pagerState = rememberPagerState(initialPage, pageCount = pages::size)

    // Restarts only when the flag changes value. A second signal while it is already true does not
    // scroll again. A change back to false does nothing.
    LaunchedEffect(moveToMain) {
        if (moveToMain) pagerState.animateScrollToPage(SearchPagerPosition.Start)
    }

    // Read during composition. The effect below is not keyed on it, so a change in consents alone
    // does not log again.
    val consents: UserStore.Consents = LocalConsentsProvider.current
    // Keyed on the current page, so each page change logs exactly one page-specific screen view.
    // The indexes must follow the page order, and any page past 3 logs nothing.
    LaunchedEffect(pagerState.currentPage) {
        when (pagerState.currentPage) {
            SearchPagerPosition.Start -> Analytics.view(Analytics.ScreenView.SearchStart, consents)
            SearchPagerPosition.Collections -> Analytics.view(Analytics.ScreenView.SearchRecipeCollections, consents)
            SearchPagerPosition.Categories -> Analytics.view(Analytics.ScreenView.SearchRecipeCategories, consents)
            SearchPagerPosition.Recent -> Analytics.view(Analytics.ScreenView.SearchRecentlyViewedRecipes, consents)
        }
    }

    SearchHomeScreen(
        onNavigateUp = onNavigateUp,
        start = { SearchFormPage(onSearchRecipesClick) },
        categories = { CategoriesPageContainer(onClick = onCategoryEntryClick) },
        collections = { RecipeCollectionsContainer(onClick = onCollectionClick) },
        recent = { RecentRecipesContainer(onClick = onRecipeClick) },
        pagerState = pagerState,
        pages = pages
    )
}
